package app.filename;

/**
 * Common base of the file name helpers; FileNameBase adds the static name functions.
 */
class FileNameSupport {
}

/*
 * Positive-button handler for TimePickerDialog. On click it asks the picker for the time its
 * wheels currently show, via getSelectedMillis, and passes those milliseconds to the caller's
 * callback.
 */
package app.folderselect;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog.MaterialDialog;

final class OkListener extends Lambda<Boolean> implements Function1<MaterialDialog, Boolean> {
	final Function1<Long, Unit> callback;

	final TimePickerDialog dialog;

	OkListener(Function1<? super Long, Unit> callback, TimePickerDialog picker) {
		super(1);
		this.callback = (Function1<Long, Unit>) callback;
		this.dialog = picker;
	}

	@Override
	public final Boolean invoke(MaterialDialog it) {
		Intrinsics.checkNotNullParameter(it, "it");
		Function1<Long, Unit> target = this.callback;
		// Read at click time, not at construction, so edits made while the dialog is open are
		// included.
		Long selected = TimePickerDialog.getSelectedMillis(this.dialog);
		target.invoke(selected);
		return true;
	}
}

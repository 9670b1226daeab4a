/*
 * Positive-button handler built by ConfirmDialog that reports code 1 to the onButton callback;
 * CancelListener shares that callback for code 2, so one callback can tell the two buttons apart.
 */
package app.folderselect;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog.MaterialDialog;

final class ConfirmListener extends Lambda<Boolean> implements Function1<MaterialDialog, Boolean> {
	final Function1<Integer, Unit> onButton;

	ConfirmListener(Function1<? super Integer, Unit> onButton) {
		super(1);
		this.onButton = (Function1<Integer, Unit>) onButton;
	}

	@Override
	public final Boolean invoke(MaterialDialog it) {
		Intrinsics.checkNotNullParameter(it, "it");
		this.onButton.invoke(1);
		return true;
	}
}

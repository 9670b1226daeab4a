/*
 * Handler for the picker's neutral clear button, installed by TimePickerDialog.showPicker; it
 * sends 0 to the same callback OkListener feeds, so the caller receives 0 in place of a chosen
 * time.
 */
package app.folderselect;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog.MaterialDialog;

final class ClearListener extends Lambda<Boolean> implements Function1<MaterialDialog, Boolean> {
	final Function1<Long, Unit> callback;

	ClearListener(Function1<? super Long, Unit> callback) {
		super(1);
		this.callback = (Function1<Long, Unit>) callback;
	}

	@Override
	public final Boolean invoke(MaterialDialog it) {
		Intrinsics.checkNotNullParameter(it, "it");
		this.callback.invoke(0L);
		return true;
	}
}

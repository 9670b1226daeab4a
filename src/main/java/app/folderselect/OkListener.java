package app.folderselect;

import n3.s_2;

import y3.l_2;

import z3.i_2;
import z3.j_2;

import dialogs.MaterialDialog;

final class OkListener extends j_2<Boolean> implements l_2<MaterialDialog, Boolean> {
	final l_2<Long, s_2> callback;

	final TimePickerDialog dialog;

	OkListener(l_2<? super Long, s_2> callback, TimePickerDialog picker) {
		super(1);
		this.callback = (l_2<Long, s_2>) callback;
		this.dialog = picker;
	}

	@Override
	public final Boolean h(MaterialDialog it) {
		i_2.d(it, "it");
		l_2<Long, s_2> target = this.callback;
		Long selected = TimePickerDialog.getSelectedMillis(this.dialog);
		target.h(selected);
		return true;
	}
}

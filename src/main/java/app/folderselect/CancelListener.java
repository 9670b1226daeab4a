package app.folderselect;

import n3.s_2;

import y3.l_2;

import z3.i_2;
import z3.j_2;

import dialogs.MaterialDialog;

final class CancelListener extends j_2<Boolean> implements l_2<MaterialDialog, Boolean> {
	final l_2<Integer, s_2> onButton;

	CancelListener(l_2<? super Integer, s_2> onButton) {
		super(1);
		this.onButton = (l_2<Integer, s_2>) onButton;
	}

	@Override
	public final Boolean h(MaterialDialog it) {
		i_2.d(it, "it");
		// 2 reports Cancel, as documented on showConfirm.
		this.onButton.h(2);
		return true;
	}
}

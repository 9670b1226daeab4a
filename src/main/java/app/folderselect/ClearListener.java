package app.folderselect;

import n3.s_2;

import y3.l_2;

import z3.i_2;
import z3.j_2;

import dialogs.MaterialDialog;

final class ClearListener extends j_2<Boolean> implements l_2<MaterialDialog, Boolean> {
	final l_2<Long, s_2> callback;

	ClearListener(l_2<? super Long, s_2> callback) {
		super(1);
		this.callback = (l_2<Long, s_2>) callback;
	}

	@Override
	public final Boolean h(MaterialDialog it) {
		i_2.d(it, "it");
		// 0 means cleared. Because computeMillis clamps pre-epoch dates to 0, the callback cannot
		// tell those apart.
		this.callback.h(0L);
		return true;
	}
}

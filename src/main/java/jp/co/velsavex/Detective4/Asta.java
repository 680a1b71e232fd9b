/*
 * Puts one IconCell into the given layout, stretched to fill it on both axes, and registers that
 * cell with the caller's loader. The constructor does all the work, and the object keeps no state
 * afterwards.
 */
package jp.co.velsavex.Detective4;

import android.content.Context;
import android.view.ViewGroup;

import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;

/**
 * Asta のアイコン広告を 1 つ、指定レイアウトに置いてローダーにつなぐ。
 */
public class Asta {

	public Asta(Context context, ViewGroup layout, IconLoader<Integer> loader) {
		IconCell cell = new IconCell(context);
		layout.addView(cell, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		cell.addToIconLoader(loader);
	}

}

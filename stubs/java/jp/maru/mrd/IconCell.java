/*
 * 代替: Asta アイコン広告 SDK のアイコン 1 つ。単色の四角で表示する。
 */
package jp.maru.mrd;

import android.content.Context;
import android.view.View;

public class IconCell extends View {

	public IconCell(Context context) {
		super(context);
		setBackgroundColor(0xFF00838F);
	}

	/**
	 * Only records the cell; no icon image is ever loaded into it.
	 */
	public void addToIconLoader(IconLoader<?> loader) {
		loader.cells.add(this);
	}

}

/*
 * Binds message rows from a cursor to list rows and keeps one visibility flag per row that the
 * user can change while editing. initItemVisible fills mVisible from the visible column whenever
 * the cursor is set or changed, then restores the cursor position. bindView shows each row's
 * title, sent time and check box from that array. PopinfoList reads and writes the flags by
 * position and turns on the edit row layout through setEditEnabled.
 */
package jp.quavalor.popinfo.sdk;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import jp.quavalor.popinfo.sdk.baseui.PopinfoBaseListAdapter;

public class PopinfoListAdapter extends PopinfoBaseListAdapter {
	/**
	 * Column names for the cursor; only sent, title, read and visible are read here.
	 */
	private static final String SENT_TIME = "sent";
	private static final String TITLE = "title";
	private static final String CONTENT = "content";
	private static final String SHOP = "shop";
	private static final String URL = "url";
	private static final String ICON = "icon";
	private static final String READ = "read";
	private static final String CONTENT_TYPE = "content_type";
	private static final String VISIBLE = "visible";

	private LayoutInflater mInflater;
	private boolean mEditEnabled = false;
	/**
	 * One flag per cursor row, indexed by cursor position; null when the cursor is null or empty.
	 */
	private boolean[] mVisible = null;

	/**
	 * コンストラクター
	 */
	public PopinfoListAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		mInflater = LayoutInflater.from(context);
		initItemVisible();
	}

	/**
	 * 項目の表示フラグを最新に更新
	 */
	private void initItemVisible() {
		mVisible = null;
		Cursor cursor = getCursor();
		if (cursor != null && cursor.getCount() > 0) {
			mVisible = new boolean[cursor.getCount()];
			// The position is saved and restored so that walking every row does not move the
			// cursor the adapter binds from.
			int i = cursor.getPosition();
			cursor.moveToFirst();
			do {
				int index = cursor.getPosition();
				long l = cursor.getLong(cursor.getColumnIndex(VISIBLE));
				// Any non-zero value counts as visible: 1 gives true, 0 gives false.
				mVisible[index] = (l != 0);
			} while (cursor.moveToNext());
			cursor.moveToPosition(i);
		}
	}

	/**
	 * リストの項目情報をセット
	 */
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// 既読フラグの取得
		Long lRead = cursor.getLong(cursor.getColumnIndex(READ));
		// タイトルを表示
		TextView tvTitle = (TextView)view.findViewById(R.id.popinfo_list_title);
		if (tvTitle != null) {
			tvTitle.setText(cursor.getString(cursor.getColumnIndex(TITLE)));
			setPopinfoListStyle(context, view, tvTitle, lRead);
		}
		// 送信時刻を表示
		TextView tvTime = (TextView)view.findViewById(R.id.popinfo_list_time);
		if (tvTime != null) {
			tvTime.setText(getFriendlyTime(context, cursor.getLong(cursor.getColumnIndex(SENT_TIME))));
		}
		// 表示フラグを変更
		CheckBox chk = (CheckBox)view.findViewById(R.id.popinfo_list_visible);
		if (chk != null) {
			// Relies on mVisible matching the current cursor, which changeCursor keeps true by
			// rebuilding it.
			chk.setChecked(mVisible[cursor.getPosition()]);
			// The box is hidden in view mode, so one binding serves both pages.
			if (mEditEnabled) {
				chk.setVisibility(View.VISIBLE);
			} else {
				chk.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * カーソルを変更
	 */
	@Override
	public void changeCursor(Cursor cursor) {
		super.changeCursor(cursor);
		initItemVisible();
	}

	/**
	 * 指定の項目の表示フラグを取得
	 */
	public boolean getItemVisible(int position) {
		// Positions past the end, or a missing array, read as false.
		if (mVisible != null && mVisible.length > 0 && position < mVisible.length) {
			return mVisible[position];
		} else {
			return false;
		}
	}

	/**
	 * 指定の位置のビューを取得
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (mEditEnabled) {
			// In edit mode every call inflates a new edit row and passes it on as the view to
			// reuse, so the base class binds the edit layout instead of a recycled view.
			view = mInflater.inflate(R.layout.popinfo_list_edit_row, parent, false);
		}
		return super.getView(position, view, parent);
	}

	/**
	 * 新しくビューを作成
	 */
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View v = mInflater.inflate(R.layout.popinfo_list_row, parent, false);
		bindView(v, context, cursor);
		return v;
	}

	/**
	 * 編集可/不可をセット
	 */
	public void setEditEnabled(boolean enabled) {
		mEditEnabled = enabled;
	}

	/**
	 * 指定の項目の表示フラグを設定
	 */
	public void setItemVisible(int position, boolean visible) {
		if (mVisible != null && mVisible.length > 0 && position < mVisible.length) {
			// Writes outside the array are ignored, as reads are in getItemVisible.
			mVisible[position] = visible;
		}
	}
}

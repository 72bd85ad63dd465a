/*
 * An activity that lists messages from the cursor returned by PopinfoUtils and switches between a
 * viewing page and an editing page by replacing its content view. Each page method sets mEditing,
 * inflates its layout, wires the toolbar buttons and list clicks, and then calls setListAdapter,
 * which closes the previous cursor and builds a new adapter. On the edit page, row taps toggle
 * visibility flags held by the adapter, and the save button writes them back through
 * PopinfoUtils.updateVisible. Back, both the key and the API 33 callback, leaves editing first and
 * only then closes the screen; the first page appears in onInitialized, not onCreate.
 */
package jp.quavalor.popinfo.sdk;

import api.request.CompatUtils;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.window.OnBackInvokedCallback;

import jp.quavalor.popinfo.sdk.baseui.PopinfoBaseList;

public class PopinfoList extends PopinfoBaseList {
	/**
	 * Also passed negated to getPopinfoMessageCursor, so the two pages query different rows.
	 */
	private boolean mEditing = false;
	/**
	 * The cursor behind the current adapter; setListAdapter and onDestroy close it.
	 */
	private Cursor mCursor;
	private ListView mListView;
	/**
	 * Registered on API 33 and later, and mirrors onBackPressed so that back leaves the edit page
	 * before finishing the activity.
	 */
	private final OnBackInvokedCallback mCallback = () -> {
		if (mEditing) {
			setViewPage();
		} else {
			finish();
		}
	};

	/**
	 * リストビューを取得
	 */
	private ListView getPopinfoListView() {
		// Looks the list up by the platform IDs android:id/list and android:id/empty, so both
		// layouts must use those IDs.
		ListView lv = (ListView)findViewById(getResources().getIdentifier("list", "id", "android"));
		lv.setEmptyView(findViewById(getResources().getIdentifier("empty", "id", "android")));
		return lv;
	}

	/**
	 * 戻るボタンイベントの初期化
	 */
	private void initBackPressed() {
		// The dispatcher exists only from API 33 on; older releases go through onBackPressed.
		if (Build.VERSION.SDK_INT >= 33) {
			CompatUtils.registerDefaultBackCallback(getOnBackInvokedDispatcher(), mCallback);
		}
	}

	/**
	 * リスト項目を最新に更新
	 */
	private void refreshList() {
		// Looked up here only when no page has stored the list yet.
		if (mListView == null) {
			mListView = getPopinfoListView();
		}
		// The cursor is passed through changeCursor, which also rebuilds the adapter's visibility
		// flags from the new rows.
		mCursor = PopinfoUtils.getPopinfoMessageCursor(this, !mEditing);
		((PopinfoListAdapter)mListView.getAdapter()).changeCursor(mCursor);
	}

	/**
	 * 履歴編集画面を表示
	 */
	private void setEditPage() {
		// Set before anything else so that setListAdapter below queries and enables editing for
		// the edit page.
		mEditing = true;
		setContentView(R.layout.popinfo_list_edit);
		optimizeWindowForApi35();

		// ツリーバーのバックボタンの初期化
		final ImageButton btnBack = (ImageButton)findViewById(R.id.popinfo_edit_imgbtn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setViewPage();
			}
		});

		// ツリーバーの保存ボタンの初期化
		final ImageButton btnSave = (ImageButton)findViewById(R.id.popinfo_edit_imgbtn_set);
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopinfoListAdapter adapter = (PopinfoListAdapter)mListView.getAdapter();
				// Flags are copied by position for every row, so bVisible[i] matches row i of
				// mCursor; with three rows and the middle one unticked, updateVisible gets {true,
				// false, true}.
				if (adapter.getCount() > 0) {
					boolean[] bVisible = new boolean[adapter.getCount()];
					for (int i = 0; i < adapter.getCount(); i++) {
						bVisible[i] = adapter.getItemVisible(i);
					}
					// 変更を反映
					PopinfoUtils.updateVisible(PopinfoList.this, mCursor, bVisible);
				}
				// Going back to the view page rebuilds the adapter, so the saved flags show
				// through a fresh query.
				setViewPage();
			}
		});

		// リストの初期化
		mListView = getPopinfoListView();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parentView, View childView, int position, long id) {
				// Rows without the check box are left as they are.
				final CheckBox chkVisible = (CheckBox)childView.findViewById(R.id.popinfo_list_visible);
				if (chkVisible != null) {
					// The check box and the adapter's flag are flipped together so that a later
					// bindView shows the same state.
					boolean visible = !chkVisible.isChecked();
					chkVisible.setChecked(visible);
					PopinfoListAdapter adapter = (PopinfoListAdapter)mListView.getAdapter();
					adapter.setItemVisible(position, visible);
				}
			}
		});
		setListAdapter();
	}

	/**
	 * リストのアダプタークラスを設定
	 */
	private void setListAdapter() {
		// On the first page mCursor is still null; after that, the old cursor is closed before the
		// new query replaces it.
		if (mCursor != null) {
			mCursor.close();
		}
		mCursor = PopinfoUtils.getPopinfoMessageCursor(this, !mEditing);
		// Edit mode is set after construction but before setAdapter, so the first rows already
		// bind in the right mode.
		PopinfoListAdapter adapter = new PopinfoListAdapter(this, mCursor);
		adapter.setEditEnabled(mEditing);
		mListView.setAdapter(adapter);
	}

	/**
	 * リスト閲覧画面を表示
	 */
	private void setViewPage() {
		mEditing = false;
		setContentView(R.layout.popinfo_list);
		optimizeWindowForApi35();

		// ツリーバーのバックボタンの初期化
		final ImageButton btnBack = (ImageButton)findViewById(R.id.popinfo_imgbtn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toolbar back button goes to the main activity, whereas system back finishes
				// this one.
				PopinfoUiUtils.goToMainActivity(PopinfoList.this);
			}
		});

		// ツリーバーの編集ボタンの初期化
		final ImageButton btnEdit = (ImageButton)findViewById(R.id.popinfo_imgbtn_edit);
		btnEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setEditPage();
			}
		});

		// ツリーバーの設定ボタンの初期化
		final ImageButton btnSet = (ImageButton)findViewById(R.id.popinfo_imgbtn_settings);
		btnSet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 設定パネルを表示
				PopinfoUiUtils.showPopinfoSettings(PopinfoList.this);
			}
		});

		// リストの初期化
		mListView = getPopinfoListView();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parentView, View childView, int position, long id) {
				// The row id from the adapter picks the message to open.
				PopinfoUiUtils.showMessageView(PopinfoList.this, id);
			}
		});
		setListAdapter();
	}

	/**
	 * 戻るボタンイベントの処理
	 */
	@Override
	public void onBackPressed() {
		if (mEditing) {
			setViewPage();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * 画面が作成された時のイベント処理
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No layout is set here; the first page is shown when onInitialized runs.
		initBackPressed();
	}

	/**
	 * 画面が破壊された時のイベント処理
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The current cursor is closed with the activity, and the callback is unregistered on the
		// same API levels on which it was registered.
		if (mCursor != null) {
			mCursor.close();
		}
		if (Build.VERSION.SDK_INT >= 33) {
			getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(mCallback);
		}
	}

	/**
	 * 初期化完了時のイベント処理
	 */
	@Override
	public void onInitialized(boolean fix) {
		// 画面を表示
		setViewPage();

		// 通知バーのクリア
		PopinfoUiUtils.clearNotification(this);
	}

	/**
	 * 更新されたときのイベント処理
	 */
	@Override
	public void onMessageUpdated() {
		refreshList();
	}

	/**
	 * 画面がポーズ化された時のイベント処理
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 画面が再始動された時のイベント処理
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Skipped until a page exists, because refreshList casts the adapter that setListAdapter
		// installs.
		if (mListView != null) {
			refreshList();
		}
	}
}

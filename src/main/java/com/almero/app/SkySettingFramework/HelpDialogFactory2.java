/*
 * Builds a paged help dialog in which each page index picks a title, a message and a row of images
 * from parallel arrays. Previous and next arrows step the page. getHelpDialog creates the views
 * and the dialog, and showPage redraws from mPage whenever the dialog starts or setPage is called
 * while it shows. Decoded bitmaps are cached by resource id across pages and dialogs until
 * destroyBitmapCache recycles them, after which the next showPage decodes them again.
 */
package com.almero.app.SkySettingFramework;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;

public class HelpDialogFactory2 {
    private final Context mContext;
    private final String[] mTitles;
    private final String[] mMsgs;
    /**
     * Indexed by page; each entry lists the drawable resource ids shown on that page, and every
     * page index up to mTitles.length - 1 needs an entry.
     */
    private final int[][] mImgSet;
    private final HashMap<Integer, Bitmap> mBitmapCache = new HashMap<>();

    private AlertDialog mDialog;
    private LinearLayout mImages;
    private ImageButton mPrevious;
    private ImageButton mNext;
    /**
     * Callers of setPage must keep this within 0 to mTitles.length - 1, because showPage indexes
     * all three arrays with it.
     */
    private int mPage;

    public HelpDialogFactory2(Fragment fragment, String[] titles, String[] msgs, int[][] imgSet) {
        mContext = fragment.getActivity();
        mTitles = titles;
        mMsgs = msgs;
        mImgSet = imgSet;
    }

    /**
     * While the dialog is hidden, the page is only stored; onStart draws it when the dialog next
     * shows.
     */
    public void setPage(int page) {
        mPage = page;
        if (mDialog != null && mDialog.isShowing()) {
            showPage();
        }
    }

    public int getPage() {
        return mPage;
    }

    public AlertDialog getHelpDialog() {
        mImages = new LinearLayout(mContext);
        mPrevious = newArrow(android.R.drawable.ic_media_previous, -1);
        mNext = newArrow(android.R.drawable.ic_media_next, 1);
        LinearLayout view = new LinearLayout(mContext);
        view.addView(mPrevious);
        view.addView(mImages, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        view.addView(mNext);
        mDialog = new AlertDialog(mContext) {
            @Override
            protected void onStart() {
                super.onStart();
                showPage(); // the page may be new, its bitmaps freed
            }
        };
        mDialog.setView(view);
        mDialog.setButton(AlertDialog.BUTTON_POSITIVE, mContext.getText(android.R.string.ok),
                (AlertDialog.OnClickListener) null);
        showPage(); // set before creation: an absent title or message stays hidden
        return mDialog;
    }

    private ImageButton newArrow(int icon, int step) {
        ImageButton arrow = new ImageButton(mContext);
        arrow.setImageResource(icon);
        // step is -1 or +1, so on page 0 the next arrow calls setPage(1).
        arrow.setOnClickListener(v -> setPage(mPage + step));
        return arrow;
    }

    private void showPage() {
        mDialog.setTitle(mTitles[mPage]);
        mDialog.setMessage(mMsgs[mPage]);
        mImages.removeAllViews();
        for (int imgId : mImgSet[mPage]) {
            ImageView image = new ImageView(mContext);
            image.setImageBitmap(mBitmapCache.computeIfAbsent(imgId,
                    id -> BitmapFactory.decodeResource(mContext.getResources(), id)));
            mImages.addView(image);
        }
        mPrevious.setEnabled(mPage > 0);
        // With three titles the arrows cover pages 0 to 2, and next is disabled on page 2.
        mNext.setEnabled(mPage < mTitles.length - 1);
    }

    public void destroyBitmapCache() {
        mBitmapCache.values().forEach(Bitmap::recycle);
        // Clearing means the next showPage decodes fresh bitmaps instead of handing out recycled
        // ones.
        mBitmapCache.clear();
    }
}

/*
 * Connects a PhotoActivity to the views in its layout: the constructor finds the zoomable photo
 * view, five action icons, the back icon and the view pager, stores them in the activity's fields
 * and routes each icon's click to an activity method. The base binding runs first, so its own
 * views are bound before these. The clickable views are kept here only so unbind can detach their
 * listeners. unbind then clears every field it set and finally lets the base binding release its
 * own.
 */
package com.fenleria.pinkrose;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jsibbold.zoomage.ZoomageView;
import com.fenleria.ui.BaseActivity_ViewBinding;

public class PhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhotoActivity target;

  private View viewShare;

  private View viewSave;

  private View viewFavorite;

  private View viewUnFavorite;

  private View viewSetWallpaper;

  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws with the quoted description if the id is missing or the view has
    // another type, so a layout change shows up at bind time rather than as a later null.
    target.img = Utils.findRequiredViewAsType(source, R.id.zv_photo, "field 'img'", ZoomageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'shareImage'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    viewShare = view;
    // The debouncing listener lets one click through and ignores clicks that arrive before it
    // re-enables itself on the main thread, so a quick double tap runs shareImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSave, "field 'ivSave' and method 'saveImage'");
    target.ivSave = Utils.castView(view, R.id.ivSave, "field 'ivSave'", ImageView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImage();
      }
    });
    // The ivFav icon triggers removeFavorite and iv_unFav triggers addFavorite, so whichever icon
    // is visible decides what a tap does.
    view = Utils.findRequiredView(source, R.id.ivFav, "field 'ivFavorite' and method 'removeFavorite'");
    target.ivFavorite = Utils.castView(view, R.id.ivFav, "field 'ivFavorite'", ImageView.class);
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unFav, "field 'ivUnFavorite' and method 'addFavorite'");
    target.ivUnFavorite = Utils.castView(view, R.id.iv_unFav, "field 'ivUnFavorite'", ImageView.class);
    viewUnFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetWallpaper, "field 'ivSetWallpaper' and method 'setWallpaper'");
    target.ivSetWallpaper = Utils.castView(view, R.id.ivSetWallpaper, "field 'ivSetWallpaper'", ImageView.class);
    viewSetWallpaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWallpaper();
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.ivShare = null;
    target.ivSave = null;
    target.ivFavorite = null;
    target.ivUnFavorite = null;
    target.ivSetWallpaper = null;
    target.ivBack = null;
    target.viewPager = null;

    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewUnFavorite.setOnClickListener(null);
    viewUnFavorite = null;
    viewSetWallpaper.setOnClickListener(null);
    viewSetWallpaper = null;

    super.unbind();
  }
}

/*
 * Abstract full-screen splash activity that plays drawables named splash_img_0, splash_img_1 and
 * so on in order, each with a fade in and fade out, then calls the subclass's onSplashStop. If the
 * channel adapter supports FuncType.SPLASH, onCreate hands the splash to Extend.callFunction
 * instead, and a later onActivityResult starts the image sequence. Subclasses supply the
 * background colour and decide what happens when the splash ends.
 */
package com.torvalin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class GameSplashActivity extends Activity {
    /**
     * Resource ids found by startSplash, in display order.
     */
    private List<Integer> splashIds =  new ArrayList<Integer>();
    private RelativeLayout layout;
    private ImageView imageView;
    /**
     * True while an image's animation runs; showSplash returns early while it is set, so
     * overlapping calls cannot start a second sequence.
     */
    private boolean animating = false;


    /**
     * Called when the sequence finishes or when no splash_img_0 exists.
     */
    abstract public void onSplashStop();
    abstract public int getBackgroundColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before any content is set, which startSplash does later
        // through buildSplashLayout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Log.d("BaseLib", "splashActivity onCreate");

        if(Extend.getInstance().isFunctionSupported(FuncType.SPLASH)) {
            Extend.getInstance().callFunction(this, FuncType.SPLASH);
        } else {
            startSplash();
        }
    }

    /**
     * 开始闪屏
     */
    public void startSplash() {
        //查找闪屏图片
        int id;
        int index = 0;
        // getIdentifier returns 0 for a missing name, so without splash_img_0 the splash ends at
        // once.
        if((id=getResources().getIdentifier("splash_img_"+index, "drawable", this.getPackageName()))==0) {
            this.onSplashStop();
            return;
        }
        // Collects consecutive names until the first gap: with splash_img_0, _1 and _3 present,
        // only 0 and 1 are kept and _3 is never shown.
        do {
            splashIds.add(id);
            id=getResources().getIdentifier("splash_img_"+(++index), "drawable", this.getPackageName());
        } while(id!=0);
        buildSplashLayout();
        showSplash(0);
    }

    public void stopSplash() {
        this.onSplashStop();
    }


    private void buildSplashLayout() {
        layout = new RelativeLayout(this);
        layout.setBackgroundColor(this.getBackgroundColor());
        // The layout stays hidden until showSplash starts the first animation.
        layout.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 背景
        imageView = new ImageView(this);
        imageView.setScaleType(ScaleType.CENTER_CROP);

        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        layout.addView(imageView, imgParams);

        setContentView(layout, relParams);
    }

    /**
     * 返回淡入淡出效果的Animation动画
     */
    private static Animation createFadeAnimation() {
        //Fade In
        AlphaAnimation aaIn = new AlphaAnimation(0.0f, 1.0f);
        aaIn.setInterpolator(new DecelerateInterpolator());
        aaIn.setDuration(500);

        //Fade Out
        AlphaAnimation aaOut = new AlphaAnimation(1.0f, 0.0f);
        aaOut.setInterpolator(new AccelerateInterpolator());
        aaOut.setStartOffset(1500);
        aaOut.setDuration(500);

        AnimationSet set = new AnimationSet(false);
        set.addAnimation(aaIn);
        set.addAnimation(aaOut);

        return set;
    }

    /**
     * 显示闪屏
     */
    private void showSplash(final int index) {
        // Once index reaches the list size, for example index 2 with two images, the sequence ends
        // through onSplashStop.
        if(splashIds.size()>index) {
            if(animating) {
                return;
            }
            animating = true;
            imageView.setImageResource(splashIds.get(index));
            //Fade In
            AlphaAnimation aaIn = new AlphaAnimation(0.0f, 1.0f);
            aaIn.setInterpolator(new DecelerateInterpolator());
            aaIn.setDuration(500);

            //Fade Out
            AlphaAnimation aaOut = new AlphaAnimation(1.0f, 0.0f);
            aaOut.setInterpolator(new AccelerateInterpolator());
            // Fade in runs from 0 to 500 ms and the image holds full opacity until 1500 ms. It
            // then fades out by 2000 ms, so each image lasts about two seconds.
            aaOut.setStartOffset(1500);
            aaOut.setDuration(500);

            // false keeps each child's own interpolator instead of sharing one.
            AnimationSet set = new AnimationSet(false);
            set.addAnimation(aaIn);
            set.addAnimation(aaOut);
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding the layout and clearing animating before recursing lets the next
                    // showSplash pass the guard; two images give about four seconds before
                    // onSplashStop.
                    layout.setVisibility(View.INVISIBLE);
                    animating = false;
                    showSplash(index + 1);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            layout.startAnimation(set);
            layout.setVisibility(View.VISIBLE);
        } else {
            this.onSplashStop();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void buildAndShowSplash() {
        // 背景色
        layout = new RelativeLayout(this);
        layout.setBackgroundColor(this.getBackgroundColor());
        layout.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 背景
        imageView = new ImageView(this);
        imageView.setScaleType(ScaleType.CENTER_CROP);

        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        layout.addView(imageView, imgParams);

        setContentView(layout, relParams);

        this.showSplash(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returned result, whatever its codes, runs the image lookup again through
        // startSplash.
        this.startSplash();
    }
}

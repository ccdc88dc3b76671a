/*
 * A DrawerLayout that slides its main content sideways along with the start drawer and passes
 * opened and closed events to an optional DrawLayoutListener. Every constructor registers one
 * drawer listener through init(). On the first slide, findViews() sorts the children into drawer
 * and main content, and each slide then shifts the content by the drawer's open fraction.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.cylatix.move.customer.listener.DrawLayoutListener;

public class PushingDrawerLayout extends DrawerLayout {
    private View drawer;
    private View mainContent;
    private DrawLayoutListener drawLayoutListener;

    /**
     * A child whose gravity holds every bit of GravityCompat.START becomes the drawer; any other
     * child, including one with no gravity, becomes the main content, and when several match, the
     * last one wins.
     */
    private void findViews() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();

            if ((params.gravity & GravityCompat.START) == GravityCompat.START) {
                drawer = child;
            } else {
                mainContent = child;
            }
        }
    }

    /**
     * 初始化抽屉监听事件
     */
    private void init() {
        addDrawerListener(new DrawerListener() {

            public void onDrawerSlide(@NonNull View drawerView,
                                      float slideOffset) {
                // Looked up lazily because children are added after the constructor has run
                // init().
                if (mainContent == null || drawer == null) {
                    findViews();
                }
                if (drawerView == drawer) {
                    int drawerWidth = drawer.getWidth();
                    // The shift equals the drawer's visible width: a 300px drawer at offset 0.5
                    // moves the content by 150px.
                    mainContent.setTranslationX(slideOffset * drawerWidth);// 设置主界面平移量
                }

            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                if (drawLayoutListener != null) {
                    drawLayoutListener.openDraw();
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                if (drawLayoutListener != null) {
                    drawLayoutListener.closeDraw();
                }
            }
        });
    }

    /**
     * May be null; the open and close callbacks skip it while it is.
     */
    public void setDrawLayoutListener(DrawLayoutListener drawLayoutListener) {
        this.drawLayoutListener = drawLayoutListener;
    }

    public PushingDrawerLayout(Context context) {
        super(context);
        init();
    }

    public PushingDrawerLayout(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public PushingDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


}

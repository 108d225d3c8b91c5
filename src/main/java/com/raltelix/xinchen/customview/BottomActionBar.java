/*
 * Bottom tab bar that wires four tap areas to four fragments, which are created on first use and
 * then swapped inside the container R.id.content using the FragmentManager the host hands in. Taps
 * and the public click* methods all go through setTabSelection. That method greys every icon and
 * label, hides every fragment made so far, then highlights one tab and adds or shows its fragment
 * in a single transaction. The host must call setFragmentManager before any tab can switch, and
 * that call opens tab 0 itself. Taps on tabs 2 and 3 first check for a stored token.
 */
package com.raltelix.xinchen.customview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.LoginActivity;
import com.raltelix.xinchen.bean.MyInfoBean;
import com.raltelix.xinchen.fragment.ClassifyFragment;
import com.raltelix.xinchen.fragment.HomePageFragment;
import com.raltelix.xinchen.fragment.MineFragment;
import com.raltelix.xinchen.fragment.ShoppingCartFragment;
import com.raltelix.xinchen.util.SharedPreferencesManager;

public class BottomActionBar extends LinearLayout  implements View.OnClickListener{

    /**
     * Each fragment stays null until its tab is first selected; after that the same instance is
     * only hidden and shown, never added again or replaced.
     */
    private HomePageFragment homePageFragment;
    private ClassifyFragment classifyFragment;
    private ShoppingCartFragment shoppingCartFragment;
    private MineFragment mineFragment;
    private FragmentManager fragmentManager;
    private RelativeLayout yunxingyi_layout, jiankangweihu_layout, gongxiangjiancha_layout;
    private FrameLayout message_layout;
    private TextView fujin_textview, hunlian_textview, shequ_textview, message_textview;
    private ImageView iv1, iv4, iv2, iv3;
    /**
     * Holds the last transaction opened by setTabSelection, which is already committed by the time
     * that method returns.
     */
    FragmentTransaction transaction;
    /**
     * One Intent is reused for every login redirect; only its target class is set before each
     * start.
     */
    Intent intent = new Intent();
    /**
     * Field initializers run after the LinearLayout constructor, so getContext() here already
     * returns the context passed to the constructor.
     */
    private Context context = getContext();
    private View signalView;
    MyInfoBean myInfoBean;
    Activity activity;

    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this bar as root attaches the layout's children directly to it, so init
        // can find them by id right afterwards.
        LayoutInflater.from(context).inflate(R.layout.item_bottom_action_bar, this);
        init();
    }

    public void setSignalView(Activity activity, View signalView) {
        this.activity = activity;
        this.signalView = signalView;
    }

    /**
     * Read only when tab 3 is first opened, because MineFragment takes it in its constructor;
     * setting it later does not reach a MineFragment that already exists.
     */
    public void setMyInfo(MyInfoBean bean) {
        myInfoBean = bean;
    }

    /**
     * Opening tab 0 here means this must be called once the host can run fragment transactions,
     * and before any tap or click* call, since setTabSelection uses the manager directly.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        setTabSelection(0);
    }


    /**
     * Opens tab 2 directly, without the token check that a tap on gongxiangjiancha_layout applies.
     */
    public void clickShoppintCar() {
        setTabSelection(2);
    }

    public void clickHomepager() {
        setTabSelection(0);
    }

    /**
     * Same effect as clickHomepager: both just select tab 0.
     */
    public void clickHomepagerCoupon() {
        setTabSelection(0);
    }

    public void clickCate() {
        setTabSelection(1);
    }

    /**
     * Does nothing if the cart tab has never been opened, because that fragment is only created on
     * first selection.
     */
    public void refreshShoppintCar() {
        if (shoppingCartFragment != null)
            shoppingCartFragment.refreshShoppingCar();
    }



    /**
     * Looks up the four icons, four labels and four tap areas, which the constructor has inflated
     * before calling this.
     */
    private void init() {
        fujin_textview = findViewById(R.id.fujin_textview);
        hunlian_textview = findViewById(R.id.hunlian_textview);
        shequ_textview = findViewById(R.id.shequ_textview);
        message_textview = findViewById(R.id.message_textview);
        iv1 = findViewById(R.id.iv1);
        iv4 = findViewById(R.id.iv4);
        iv2 = findViewById(R.id.iv2);
        iv3 = findViewById(R.id.iv3);
        yunxingyi_layout = findViewById(R.id.yunxingyi_layout);
        jiankangweihu_layout = findViewById(R.id.jiankangweihu_layout);
        gongxiangjiancha_layout = findViewById(R.id.gongxiangjiancha_layout);
        message_layout=(FrameLayout)findViewById(R.id.message_layout);
        yunxingyi_layout.setOnClickListener(this);
        jiankangweihu_layout.setOnClickListener(this);
        gongxiangjiancha_layout.setOnClickListener(this);
        message_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Maps each tap area to a tab index: yunxingyi_layout to 0, jiankangweihu_layout to 1,
        // gongxiangjiancha_layout to 2 and message_layout to 3.
        switch (v.getId()) {
            case R.id.yunxingyi_layout:
                setTabSelection(0);
                break;
            case R.id.jiankangweihu_layout:
                setTabSelection(1);
                break;
            case R.id.gongxiangjiancha_layout:
                // When the stored token is empty, LoginActivity is started and the current tab
                // stays selected; otherwise tab 2 opens. The message_layout case below does the
                // same for tab 3.
                if ((SharedPreferencesManager.getToken()).equals("")) {
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
                } else
                    setTabSelection(2);
                break;
            case R.id.message_layout:
                if ((SharedPreferencesManager.getToken()).equals("")) {
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
                } else
                    setTabSelection(3);
                break;
        }

    }


    /**
     * Example: the first call with 0 finds no fragments to hide and adds HomePageFragment; a later
     * call with 1 hides it and adds ClassifyFragment; going back to 0 hides ClassifyFragment and
     * shows the kept HomePageFragment. An index outside 0 to 3 leaves every tab grey and every
     * fragment hidden.
     */
    private void setTabSelection(int index) {
        // 重置按钮
        clearSelection();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        this.transaction = transaction;
        // Added fragments stay attached to the container, so hiding all of them first is what
        // leaves exactly one visible.
        hideFragments(transaction);
        switch (index) {
            case 0:
                iv1.setImageResource(R.mipmap.tabbar_home_selected);
                fujin_textview.setTextColor(getResources().getColor(R.color.appColor));
                if (homePageFragment == null) {
                    homePageFragment = new HomePageFragment();
                    transaction.add(R.id.content, homePageFragment);
                } else {
                    transaction.show(homePageFragment);
                }
                break;
            case 1:
                iv2.setImageResource(R.mipmap.tabbar_classify_selected);
                hunlian_textview.setTextColor(getResources().getColor(R.color.appColor));
                if (classifyFragment == null) {
                    classifyFragment = new ClassifyFragment();
                    transaction.add(R.id.content, classifyFragment);
                } else {
                    transaction.show(classifyFragment);
                }
                break;
            case 2:
                iv3.setImageResource(R.mipmap.tabbar_cart_selected);
                shequ_textview.setTextColor(getResources().getColor(R.color.appColor));
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new ShoppingCartFragment();
                    transaction.add(R.id.content, shoppingCartFragment);
                } else {
                    transaction.show(shoppingCartFragment);
                }
                break;
            case 3:
                iv4.setImageResource(R.mipmap.tabbar_account_selected);
                message_textview.setTextColor(getResources().getColor(R.color.appColor));
                if (mineFragment == null) {
                    mineFragment = new MineFragment(myInfoBean);
                    transaction.add(R.id.content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the host has saved its
        // state, at the cost that such a change can be lost if the host is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Resets all four icons to their default image and all four labels to color_666, so only the
     * tab highlighted afterwards looks selected.
     */
    private void clearSelection() {
        iv1.setImageResource(R.mipmap.tabbar_home_default);
        fujin_textview.setTextColor(getResources().getColor(R.color.color_666));
        iv2.setImageResource(R.mipmap.tabbar_classify_default);
        hunlian_textview.setTextColor(getResources().getColor(R.color.color_666));
        iv3.setImageResource(R.mipmap.tabbar_cart_default);
        shequ_textview.setTextColor(getResources().getColor(R.color.color_666));
        iv4.setImageResource(R.mipmap.tabbar_account_default);
        message_textview.setTextColor(getResources().getColor(R.color.color_666));
    }

    /**
     * Only fragments created so far join the transaction; null ones are skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homePageFragment != null) {
            transaction.hide(homePageFragment);
        }
        if (classifyFragment != null) {
            transaction.hide(classifyFragment);
        }
        if (shoppingCartFragment != null) {
            transaction.hide(shoppingCartFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }


}

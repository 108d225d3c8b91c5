/*
 * Connects PrizePoolActivity's nine view fields to the views with matching IDs under a source
 * view, and clears them again on unbind. The one-argument constructor searches the activity's
 * decor view, so it only finds them once the content view has been set. Each lookup throws, naming
 * the quoted field, if the ID is missing or the view is of another type. unbind works once; a
 * second call throws because target is already null.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class PrizePoolActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, and used as the guard against a second
     * unbind.
     */
    private PrizePoolActivity target;

    public PrizePoolActivity_ViewBinding(PrizePoolActivity target) {
        // The decor view is the root of the whole window, so the lookups also reach views inside
        // the content layout.
        this(target, target.getWindow().getDecorView());
    }

    public PrizePoolActivity_ViewBinding(PrizePoolActivity target, View source) {
        this.target = target;

        // The string is used only in the exception message when the view cannot be found or cast.
        target.prize_pool_titleBar = Utils.findRequiredViewAsType(source, R.id.prize_pool_titleBar, "field 'prize_pool_titleBar'", EasyTitleBar.class);
        target.mine_level = Utils.findRequiredViewAsType(source, R.id.mine_level, "field 'mine_level'", TextView.class);
        target.mine_level_assessment_state = Utils.findRequiredViewAsType(source, R.id.mine_level_assessment_state, "field 'mine_level_assessment_state'", ImageView.class);
        target.salesman_money = Utils.findRequiredViewAsType(source, R.id.salesman_money, "field 'salesman_money'", TextView.class);
        target.director_money = Utils.findRequiredViewAsType(source, R.id.director_money, "field 'director_money'", TextView.class);
        target.manager_money = Utils.findRequiredViewAsType(source, R.id.manager_money, "field 'manager_money'", TextView.class);
        target.prize_pool_salesman = Utils.findRequiredViewAsType(source, R.id.prize_pool_salesman, "field 'prize_pool_salesman'", LinearLayout.class);
        target.prize_pool_director = Utils.findRequiredViewAsType(source, R.id.prize_pool_director, "field 'prize_pool_director'", LinearLayout.class);
        target.prize_pool_manager = Utils.findRequiredViewAsType(source, R.id.prize_pool_manager, "field 'prize_pool_manager'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PrizePoolActivity target = this.target;
        // Reads target into a local and nulls the field right away. Any later unbind then hits
        // this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views, so they are no longer
        // reachable through the activity after unbind.
        target.prize_pool_titleBar = null;
        target.mine_level = null;
        target.mine_level_assessment_state = null;
        target.salesman_money = null;
        target.director_money = null;
        target.manager_money = null;
        target.prize_pool_salesman = null;
        target.prize_pool_director = null;
        target.prize_pool_manager = null;
    }
}

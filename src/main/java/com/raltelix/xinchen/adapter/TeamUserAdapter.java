/*
 * Shows one row per team member, with nickname, mobile number, balance and avatar, and wires two
 * taps on each row. The extract button sends the member's id and the row's current position to the
 * presenter given to the constructor, and all rows share that presenter. Tapping anywhere else on
 * the row opens WatchRecordActivity for that member.
 */
package com.raltelix.xinchen.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.WatchRecordActivity;
import com.raltelix.xinchen.bean.TeamUserBean;
import com.raltelix.xinchen.presenter.TeamUserPresenter;
import com.raltelix.xinchen.util.ImageLoader;

import java.util.ArrayList;

public class TeamUserAdapter extends BaseQuickAdapter<TeamUserBean.DataBean, BaseViewHolder> {
    TeamUserPresenter presenter;
    public TeamUserAdapter(TeamUserPresenter presenter) {
        // Starts with an empty mutable list, so rows appear only after data is put into the
        // adapter.
        super(R.layout.item_team_user,new ArrayList<>());
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final TeamUserBean.DataBean item) {
        TextView item_nick_name = viewHolder.itemView.findViewById(R.id.item_nick_name);
        TextView item_mobile = viewHolder.itemView.findViewById(R.id.item_mobile);
        TextView money_tv = viewHolder.itemView.findViewById(R.id.money_tv);
        TextView extract = viewHolder.itemView.findViewById(R.id.extract);
        RoundedImageView item_user_avatar = viewHolder.itemView.findViewById(R.id.item_user_avatar);
        item_nick_name.setText(item.getNickname());
        item_mobile.setText(item.getMobile());
        // Concatenating with an empty string turns the balance into text, so setText never gets a
        // bare number, which as an int would be read as a string resource id.
        money_tv.setText(item.getBalance()+"");
        ImageLoader.headWith(mContext,item.getAvatar(),item_user_avatar);

        extract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is tapped, not when the row is bound, so it
                // follows later inserts or removals; RecyclerView returns NO_POSITION if the
                // holder is not currently laid out.
                presenter.extractChildIntegral(mContext,""+item.getId(),viewHolder.getAdapterPosition());
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, WatchRecordActivity.class);
                // The id goes in as a String under "userId", so the opened activity must read it
                // as a String extra.
                intent.putExtra("userId",""+item.getId());
                mContext.startActivity(intent);
            }
        });

    }
}

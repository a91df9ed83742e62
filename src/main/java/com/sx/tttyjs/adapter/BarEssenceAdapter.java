/*
 * getXView reuses the holder kept in the row's tag and fills the row from an EssenceBean: the
 * avatar as a circle, up to three post images with Glide, the texts, the counts and the like
 * state. A click on the like text calls getmBarFabulousNote with the row's position, which by
 * default forwards to MainActivity's barFragment.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sx.tttyjs.MainActivity;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.EssenceBean;
import com.sx.tttyjs.utils.GlideCircleTransform;

import java.util.List;

/**
 * 精华帖适配器. Rows show author, circle, title, text, up to three images and the see, comment and
 * like counts. The like goes to the host through getmBarFabulousNote, which subclasses redirect.
 */
public class BarEssenceAdapter extends MBaseAdapter<EssenceBean> {

    public BarEssenceAdapter(List<EssenceBean> list, Activity activity) {
        super(list, activity);
    }

    /**
     * The default casts the activity to MainActivity, so any other host needs a subclass that
     * overrides this.
     */
    protected void getmBarFabulousNote(int position) {
        ((MainActivity) mActivity).barFragment.getmBarFabulousNote(position);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_bar_essence, null);
            holder = new ViewHolder(convertView);
            // The holder is kept in the tag so a recycled row skips the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EssenceBean bean = list.get(position);
        // Loads through the application context, so Glide ties these requests to the application
        // rather than to the activity's lifecycle.
        Glide.with(mActivity.getApplicationContext()).load(bean.getHeader()).dontAnimate().transform(new GlideCircleTransform(mActivity)).placeholder(R.mipmap.ic_y_icon).error(R.mipmap.ic_y_icon).into(holder.ivIcon);
        holder.tvName.setText(bean.getNickName());
        holder.tvTime.setText(bean.getAddTime());
        holder.tvForum.setText(bean.getForumName());
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        List<String> imgs = bean.getShowImg();
        // A null image list counts as empty and hides the image row.
        int n = imgs == null ? 0 : imgs.size();
        holder.layoutImg.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
        // Always walks three slots, so layout_img needs at least three ImageView children. With 2
        // images, slots 0 and 1 show and slot 2 is INVISIBLE, which keeps its space in the row;
        // beyond three images, only the first three are shown.
        for (int i = 0; i < 3; i++) {
            ImageView iv = (ImageView) holder.layoutImg.getChildAt(i);
            if (i < n) {
                iv.setVisibility(View.VISIBLE);
                Glide.with(mActivity.getApplicationContext()).load(imgs.get(i)).dontAnimate().centerCrop().placeholder(R.mipmap.ic_z_icon).error(R.mipmap.ic_z_icon).into(iv);
            } else {
                iv.setVisibility(View.INVISIBLE);
            }
        }
        holder.tvSee.setText("浏览 " + bean.getSeeNum());
        holder.tvComment.setText("评论 " + bean.getCommentNum());
        // isFabulous "1" = liked by the user
        boolean liked = "1".equals(bean.getIsFabulous());
        holder.tvFabulous.setText((liked ? "已赞 " : "赞 ") + bean.getFabulousNum());
        holder.tvFabulous.setTextColor(mActivity.getResources().getColor(liked ? R.color.colorPrimary : R.color.gray_normal));
        // A new listener on each bind captures this call's position, so a recycled row reports the
        // row it now shows.
        holder.tvFabulous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getmBarFabulousNote(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_forum)
        TextView tvForum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.layout_img)
        LinearLayout layoutImg;
        @BindView(R.id.tv_see)
        TextView tvSee;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_fabulous)
        TextView tvFabulous;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Turns a ReviewList_APiResponse into RecyclerView rows that show each review's title, nickname,
 * detail and creation date. For a review with a nonzero has_votes value, onBindViewHolder empties
 * the row's rating container and calls insertRatingBar once per vote. insertRatingBar builds a
 * title and a small five-star bar in code and appends them to whatever container the shared field
 * mLinearLayout_parent_Ratingbars points at. That field must therefore be set to the current row's
 * container before the calls. Reviews without votes show the no-ratings frame instead.
 */
package com.zaltato.greatdeals.recyclerAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.greatdeals.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zaltato.greatdeals.API.Review_APiResponse.ReviewList_APiResponse;
import com.zaltato.greatdeals.utils.CommonMethods;

public class ReviewsList_RecyclerView extends RecyclerView.Adapter<ReviewsList_RecyclerView.ViewHolder>
{

    /**
     * Holds every row's data; row N binds the review at index N of getResponse().getReviews().
     */
    ReviewList_APiResponse mResponse;
    DisplayImageOptions options;
    Context mContext;

    /**
     * Shared by all rows rather than held per row; the ViewHolder constructor sets it and so does
     * each bind, so it refers to the row touched most recently.
     */
    LinearLayout mLinearLayout_parent_Ratingbars;

    /**
     * The context given here is later used to create the rating views and to resolve the text
     * colour in insertRatingBar.
     */
    public ReviewsList_RecyclerView(Context context, ReviewList_APiResponse response) {
        this.mContext = context;
        this.mResponse = response;

        // The logo stands in for empty, failed and loading images. Resetting before load keeps a
        // recycled view from briefly showing its previous image. RGB_565 keeps the colours, and
        // the fade lasts 1000 ms.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.logo)
                    .showImageOnFail(R.drawable.logo)
                    .showImageOnLoading(R.drawable.logo)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000))
                    .build();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself; parent is passed
        // only so the layout params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_review_list_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {

        if (mResponse != null)
        {

            // Each of these four lines looks up the same review by position and fills one text
            // view.
            holder.TextView_reviweSummary.setText(mResponse.getResponse().getReviews().get(position).getTitle());
            holder.mReviewerName.setText(mResponse.getResponse().getReviews().get(position).getNickname());
            holder.mReviewContent.setText(mResponse.getResponse().getReviews().get(position).getDetail());
            holder.mReviewDate.setText(mResponse.getResponse().getReviews().get(position).getCreated_at());

            // insertRatingBar adds to this row's bars; a recycled row drops the bars of its last review.
            mLinearLayout_parent_Ratingbars = (LinearLayout)holder.itemView.findViewById(R.id.LinearLayout_parent_Ratingbar);
            mLinearLayout_parent_Ratingbars.removeAllViews();

//            inserting a rating bar for each vote of the review
            if (mResponse.getResponse().getReviews().get(position).getHas_votes() != 0)
            {
                // Visibility is set in both branches because a recycled row may still carry the
                // state of the previous review.
                holder.FrameLayout_NoRatings.setVisibility(View.GONE);

            // Bars are appended in vote order; if has_votes is nonzero but the votes list is
            // empty, no bars are added and the no-ratings frame stays hidden.
            for ( int i = 0; i < mResponse.getResponse().getReviews().get(position).getVotes().size() ; i++)
            {

                String title = mResponse.getResponse().getReviews().get(position).getVotes().get(i).getRating_code();
                String percent = mResponse.getResponse().getReviews().get(position).getVotes().get(i).getPercent();


                // Relies on mLinearLayout_parent_Ratingbars having been set to this row's
                // container just above.
                insertRatingBar(title,percent);

            }
            }
            else
            {
//                no ratings

                holder.FrameLayout_NoRatings.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // The count is the number of reviews, so mResponse and its nested response and review list
        // must be non-null here.
        return mResponse.getResponse().getReviews().size();
    }


    /**
     * Looks up the row's text views and no-ratings frame once, when the row is created; the rating
     * container is looked up again on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mReviewerName,TextView_reviweSummary,mReviewContent,mReviewDate;

        private FrameLayout FrameLayout_NoRatings;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            FrameLayout_NoRatings = (FrameLayout)itemView.findViewById(R.id.FrameLayout_NoRatings);


            // Writes the adapter-wide field rather than a holder field; onBindViewHolder
            // overwrites it before it adds any bars.
            mLinearLayout_parent_Ratingbars = (LinearLayout)itemView.findViewById(R.id.LinearLayout_parent_Ratingbar);

            mReviewerName = (TextView)itemView.findViewById(R.id.TextView_reviwer_name);
            TextView_reviweSummary = (TextView)itemView.findViewById(R.id.TextView_reviweSummary);
            mReviewContent = (TextView)itemView.findViewById(R.id.TextView_review_Content);
            mReviewDate = (TextView)itemView.findViewById(R.id.TextView_reviewDate);


        }
    }


    /**
     * Builds a vertical block with a bottom margin of 5 px that holds the vote title and a star
     * bar, each indented by a 15 px left margin. rating is a percentage: "true", "false" or empty
     * leaves the bar at zero stars, and any other text must parse as a double.
     */
    private void insertRatingBar(String title,String rating)
    {

//        parent layout

        final LinearLayout parent = new LinearLayout(mContext);

        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(0,0,0,5);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


//       textinfo parent
        LinearLayout TextInfoParent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParamTextInfo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParamTextInfo.setMargins(15,0,0,0);
        TextInfoParent.setLayoutParams(parentParamTextInfo);
        TextInfoParent.setOrientation(LinearLayout.VERTICAL);

//        adding title to "textinfoparent" layout
        TextView tvTiltle = new TextView(mContext);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvTiltle.setLayoutParams(textParam);
        tvTiltle.setPadding(5,0,0,0);
        tvTiltle.setText(title);
        tvTiltle.setSingleLine(true);
        tvTiltle.setTextSize(13);
        tvTiltle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvTiltle.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        TextInfoParent.addView(tvTiltle);

//        adding "textinfoparent" to parent layout
        parent.addView(TextInfoParent);

        LinearLayout RatingParent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParamRating = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParamRating.setMargins(15,0,0,0);
        RatingParent.setLayoutParams(parentParamRating);
        RatingParent.setGravity(Gravity.CENTER);
        RatingParent.setOrientation(LinearLayout.VERTICAL);

        // The small style is created through its attribute; five stars in half-star steps mean the
        // bar snaps the computed value to the nearest 0.5.
        RatingBar rating_bar = new RatingBar(mContext, null, android.R.attr.ratingBarStyleSmall);
        rating_bar.setNumStars(5);
        rating_bar.setStepSize((float) 0.5);

        String rate = rating;

        // The comparison ignores case, so "TRUE" is also logged and skipped.
        if (rate.equalsIgnoreCase("true") || rate.equalsIgnoreCase("false") || rate.equalsIgnoreCase(""))
        {
            CommonMethods.getInstance().e("", "rating-> " + rate + " is not digibaneh valid format");
        }
        else {
            double ratingval = Double.parseDouble(rate);
            // Maps a 0–100 percentage onto five stars, e.g. "80" gives 5*80/100 = 4.0 stars and
            // "50" gives 2.5.
            float starRating = (float) ((5 * ratingval) / 100.0);
            rating_bar.setRating(starRating);
        }

        RatingParent.addView(rating_bar);
        parent.addView(RatingParent);
        // The finished block goes into the row container that onBindViewHolder most recently
        // assigned.
        mLinearLayout_parent_Ratingbars.addView(parent);



    }

}

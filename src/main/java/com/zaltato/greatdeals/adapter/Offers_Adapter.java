/*
 * Lists customer notifications as rows showing the message and its creation date. Tapping a row
 * opens a screen chosen by the notification's item_type, and the item_value says what to open.
 * "category" opens a product list, "product" opens one of six detail screens picked by the product
 * type, and "custom" and "page" open a web view. A null or unrecognised item_type does nothing on
 * tap.
 */
package com.zaltato.greatdeals.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.greatdeals.R;
import com.zaltato.greatdeals.API.getCustomerNotifications;
import com.zaltato.greatdeals.activity.Activity_Webview;
import com.zaltato.greatdeals.activity.product_description.ActivityProductDetail_Grouped;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Bundle;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Configurable;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Download;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_simple;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_virtual;
import com.zaltato.greatdeals.activity.product_list.Activity_ProductList;
import com.zaltato.greatdeals.utils.CommonMethods;

public class Offers_Adapter extends BaseAdapter {

    Context context;

    private LayoutInflater inflater = null;

    /**
     * Source of every row: getResponse().getItems() supplies the count, the texts and the tap
     * targets.
     */
    getCustomerNotifications response;


    /**
     * The layout inflater is fetched once here from the context's system service and reused for
     * every row.
     */
    public Offers_Adapter(Context context, getCustomerNotifications response) {

        this.response = response;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the three looked-up views of one row during getView.
     */
    public class Holder {
        TextView tv;
        TextView date;
        LinearLayout LinearLayout_Notification;

    }

    /**
     * One row per notification item.
     */
    @Override
    public int getCount() {
        return response.getResponse().getItems().size();
    }

    /**
     * Returns the index itself as a boxed Integer, not the notification item.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A new row is inflated on every call; convertView is not consulted, so each Holder lives only
     * for this call.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Copied into a final local so the anonymous click listener can capture it.
        final int position = i;
        Holder holder = new Holder();
        View rowView;

        // Inflated with no parent, so the row is not attached here; the list attaches the returned
        // view.
        rowView = inflater.inflate(R.layout.offers_list_item, null);
        holder.tv = (TextView) rowView.findViewById(R.id.offer_text);
        holder.date = (TextView) rowView.findViewById(R.id.offer_date);
        holder.LinearLayout_Notification = (LinearLayout) rowView.findViewById(R.id.LinearLayout_Notification);

        holder.tv.setText(response.getResponse().getItems().get(i).getMsg());
        holder.date.setText(response.getResponse().getItems().get(i).getCreated_at());

        // The whole notification layout is the tap target, and the item is read again at tap time
        // by position.
        holder.LinearLayout_Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String link_Type=response.getResponse().getItems().get(position).getItem_type();
                CommonMethods.getInstance().e("","link type  "+link_Type);

                // A null type skips all routing. The four type checks below are separate if
                // statements, but since they test different values, at most one matches.
                if(link_Type!=null){

                    // The category id is taken straight from item_value.
                    if(link_Type.equalsIgnoreCase("category")){
                        String link_val=response.getResponse().getItems().get(position).getItem_value();
                        CommonMethods.getInstance().e("","link value  "+link_val);

                        Intent intent = new Intent(context, Activity_ProductList.class);
                        intent.putExtra(context.getResources().getString(R.string.category_id), link_val);
                        // The list title is always the fixed text "Products", not a name taken
                        // from the notification.
                        intent.putExtra(context.getResources().getString(R.string.category_name), "Products");
                        context.startActivity(intent);



                    }

                    // item_value holds several '#'-separated values here.
                    if(link_Type.equalsIgnoreCase("product")){
                        String link_val=response.getResponse().getItems().get(position).getItem_value();
                        CommonMethods.getInstance().e("","link value  "+link_val);

                        // The helper is asked for parameter 1, used as the product id, and
                        // parameter 2, used as the product type.
                        String product_id=CommonMethods.getInstance().getMeNthParamInString(link_val,"#",1);
                        String productType=CommonMethods.getInstance().getMeNthParamInString(link_val,"#",2);

                        // The type picks among six detail activities, compared ignoring case; any
                        // other type opens nothing. Every branch sends the product id under the
                        // category_id key and the type under the product_type key.
                        if (productType.equalsIgnoreCase("simple")){
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);

                            Intent intent = new Intent(context, Activity_ProductDetail_simple.class);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);

                            context.startActivity(intent);


                        }else if(productType.equalsIgnoreCase("grouped")){
                            // Grouped products go to the grouped detail screen with the same two
                            // extras.
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);

                            Intent intent = new Intent(context, ActivityProductDetail_Grouped.class);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);

                            context.startActivity(intent);
                        }else if(productType.equalsIgnoreCase("configurable")){

                            // Configurable products get their own detail screen; only the target
                            // class differs from the other branches.
                            Intent intent = new Intent(context, Activity_ProductDetail_Configurable.class);
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);

                            context.startActivity(intent);


                        }else if(productType.equalsIgnoreCase("bundle")){

                            // Bundle products open the bundle detail screen.
                            Intent intent = new Intent(context, Activity_ProductDetail_Bundle.class);
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);

                            context.startActivity(intent);
                        }else if(productType.equalsIgnoreCase("downloadable")){



                            // The "downloadable" type maps to the download detail screen.
                            Intent intent = new Intent(context, Activity_ProductDetail_Download.class);
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);

                            context.startActivity(intent);


                        }else if(productType.equalsIgnoreCase("virtual")){

                            // The last recognised type; virtual products open the virtual detail
                            // screen.
                            Intent intent = new Intent(context, Activity_ProductDetail_virtual.class);
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);

                            context.startActivity(intent);
                        }



                    }

                    // A custom link passes item_value to the web view as a URL.
                    if(link_Type.equalsIgnoreCase("custom")){
                        String link_val=response.getResponse().getItems().get(position).getItem_value();
                        CommonMethods.getInstance().e("","link value  "+link_val);

                        Intent intent=new Intent(context, Activity_Webview.class);
                        intent.putExtra(context.getResources().getString(R.string.webviewUrl),link_val);
                        // The loaddata flag is "0" for custom links and "1" for pages. This flag
                        // is the only extra that tells the web view which of the two kinds it
                        // received.
                        intent.putExtra(context.getResources().getString(R.string.loaddata),"0");

                        context.startActivity(intent);


                    }
                    // A page link also passes item_value under the webviewUrl key, but with
                    // loaddata "1".
                    if(link_Type.equalsIgnoreCase("page")){
                        String link_val=response.getResponse().getItems().get(position).getItem_value();
                        CommonMethods.getInstance().e("","link value  "+link_val);

                        Intent intent=new Intent(context, Activity_Webview.class);

                        intent.putExtra(context.getResources().getString(R.string.webviewUrl),link_val);
                        intent.putExtra(context.getResources().getString(R.string.loaddata),"1");
                        // Only page links set a toolbar title, taken from the notification's
                        // item_title.
                        intent.putExtra(context.getResources().getString(R.string.toolbar_title),response.getResponse().getItems().get(position).getItem_title());
                        context.startActivity(intent);
                    }


                }



            }
        });

        return rowView;
    }
}

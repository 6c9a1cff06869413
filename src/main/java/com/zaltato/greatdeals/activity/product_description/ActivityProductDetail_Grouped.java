package com.zaltato.greatdeals.activity.product_description;

import android.support.v7.app.AppCompatActivity;

// SKELETON: written in full by its issue
public class ActivityProductDetail_Grouped extends AppCompatActivity {
}

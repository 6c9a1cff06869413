package com.zaltato.greatdeals.activity.Cart_details;

import android.support.v7.app.AppCompatActivity;

// SKELETON: written in full by its issue
public class Activity_CartDetails extends AppCompatActivity {
}

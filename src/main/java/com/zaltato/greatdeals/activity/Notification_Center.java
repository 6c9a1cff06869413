package com.zaltato.greatdeals.activity;

import android.support.v7.app.AppCompatActivity;

// SKELETON: written in full by its issue
public class Notification_Center extends AppCompatActivity {
}

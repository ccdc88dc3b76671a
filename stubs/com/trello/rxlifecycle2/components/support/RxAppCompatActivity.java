// Stand-in for RxLifecycle 2's RxAppCompatActivity (its AndroidX build is not served): an AppCompatActivity; the
// app uses none of its lifecycle-binding members.
package com.trello.rxlifecycle2.components.support;

public class RxAppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}

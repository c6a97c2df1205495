package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for QMUI's arch module (not served): the plain AppCompat activity base the project's
 * BaseActivity extends.
 */
public class QMUIActivity extends AppCompatActivity {
}

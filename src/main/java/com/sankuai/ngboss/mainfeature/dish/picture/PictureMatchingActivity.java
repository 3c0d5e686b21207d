package com.sankuai.ngboss.mainfeature.dish.picture;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity;

/**
 * Hosts PictureMatchingFragment, the cloud picture search: the intent's extras ("key_word")
 * become the page's arguments, and the page sets this activity's result.
 */
public class PictureMatchingActivity extends BaseServiceFloatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startPage(PictureMatchingFragment.class, getIntent().getExtras());
    }
}

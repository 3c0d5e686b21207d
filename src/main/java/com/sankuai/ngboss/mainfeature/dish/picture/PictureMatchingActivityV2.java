package com.sankuai.ngboss.mainfeature.dish.picture;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity;

/**
 * Hosts PictureMatchingFragment2, the cloud picture search that crops to the caller's ratio: the intent's extras ("key_word", "page_tag")
 * become the page's arguments, and the page sets this activity's result.
 */
public class PictureMatchingActivityV2 extends BaseServiceFloatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startPage(PictureMatchingFragment2.class, getIntent().getExtras());
    }
}

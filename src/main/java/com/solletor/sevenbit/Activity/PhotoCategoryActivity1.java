package com.solletor.sevenbit.Activity;

/**
 * The same screen as PhotoCategoryActivity, opened from its list of other categories.
 */
public class PhotoCategoryActivity1 extends PhotoCategoryActivity {
}

package com.solletor.sevenbit.Activity;

/**
 * The same screen as PhotoActivity, for a photo of the all-photos list.
 */
public class PhotoActivity_full extends PhotoActivity {
}

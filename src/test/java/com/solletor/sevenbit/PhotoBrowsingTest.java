/*
 * Walks the photo screens as a user taps through them: a language tile on the home screen, then a
 * category, then a photo. Also covers the jump to a sibling category and the full-screen photo
 * from the all-photos list. Ui.tap opens each next screen from the intent the tap recorded. The
 * checks use each screen's class and title and the colour of the loaded picture, which is why
 * native graphics mode is on.
 */
package com.solletor.sevenbit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solletor.sevenbit.Activity.HomeActivity;
import com.solletor.sevenbit.Activity.PhotoActivity;
import com.solletor.sevenbit.Activity.PhotoActivity_full;
import com.solletor.sevenbit.Activity.PhotoCategoryActivity;
import com.solletor.sevenbit.Activity.PhotoCategoryActivity1;
import com.solletor.sevenbit.Activity.PhotoMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoBrowsingTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private static String title(RecyclerView list, int position) {
        return Ui.text(Ui.row(list, position, R.id.title));
    }

    /** The colour near the top left corner of the photo that the screen shows. */
    private static int shownColour(Activity screen) {
        ImageView image = screen.findViewById(R.id.image);
        // Images load in the background. Until then the ImageView holds no drawable, or one that
        // is not a BitmapDrawable, so the pixel is read only once the bitmap is there.
        Ui.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(2, 2);
    }

    /**
     * Taps the second photo language (position 1), then the second category, checking each
     * screen's class and title on the way. Both Nature tests start from the screen this returns.
     */
    private static Activity openNature() throws Exception {
        HomeActivity home = Ui.start(HomeActivity.class, new Intent());
        Activity language = Ui.tap(home, Ui.row(Ui.list(home, R.id.photo_languages), 1, R.id.image));
        assertEquals(PhotoMainActivity.class, language.getClass());
        assertEquals("English", Ui.text(language.findViewById(R.id.title)));
        RecyclerView categories = Ui.list(language, R.id.recyclerview);
        Activity category = Ui.tap(language, Ui.row(categories, 1, R.id.image));
        assertEquals(PhotoCategoryActivity.class, category.getClass());
        assertEquals("Nature", Ui.text(category.findViewById(R.id.title)));
        return category;
    }

    @Test
    public void languageToCategoryToPhoto() throws Exception {
        Activity category = openNature();
        RecyclerView photos = Ui.list(category, R.id.recyclerview);
        assertEquals("Green hills", title(photos, 0));
        assertEquals("Old tree", title(photos, 1));
        Activity photo = Ui.tap(category, Ui.row(photos, 1, R.id.image));
        assertEquals(PhotoActivity.class, photo.getClass());
        assertEquals("Nature", Ui.text(photo.findViewById(R.id.title)));
        assertEquals(0xFF8D6E63, shownColour(photo));
    }

    @Test
    public void movesToAnotherCategoryOfTheLanguage() throws Exception {
        Activity category = openNature();
        // A second list on the category screen: each row has a text naming a category and an image
        // to tap.
        RecyclerView others = Ui.list(category, R.id.categories);
        assertEquals("Quotes", Ui.text(Ui.row(others, 0, R.id.text)));
        Activity quotes = Ui.tap(category, Ui.row(others, 0, R.id.image));
        assertEquals(PhotoCategoryActivity1.class, quotes.getClass());
        assertEquals("Quotes", Ui.text(quotes.findViewById(R.id.title)));
        assertEquals("Be kind", title(Ui.list(quotes, R.id.recyclerview), 0));
    }

    @Test
    public void photoOfTheAllPhotosList() throws Exception {
        HomeActivity home = Ui.start(HomeActivity.class, new Intent());
        // Position 5 must be laid out for Ui.row to find it; otherwise the wait fails after 10
        // seconds.
        Activity photo = Ui.tap(home, Ui.row(Ui.list(home, R.id.all_photos), 5, R.id.image));
        assertEquals(PhotoActivity_full.class, photo.getClass());
        assertEquals("Quotes", Ui.text(photo.findViewById(R.id.title)));
        assertEquals(0xFF00ACC1, shownColour(photo));
    }

    @Test
    public void languageTilesHaveRoundCorners() throws Exception {
        HomeActivity home = Ui.start(HomeActivity.class, new Intent());
        ImageView tile = Ui.row(Ui.list(home, R.id.video_languages), 0, R.id.image);
        // Only the drawable is awaited here; the tile already has a size because Ui.list waited
        // for laid-out rows.
        Ui.waitFor(() -> tile.getDrawable() != null);
        Bitmap drawn = Bitmap.createBitmap(tile.getWidth(), tile.getHeight(), Bitmap.Config.ARGB_8888);
        tile.draw(new Canvas(drawn));
        // A pixel of 0 is fully transparent. The top left and bottom right corners must be cut
        // away, while the middle of the top edge, two pixels down, is filled.
        assertEquals(0, drawn.getPixel(0, 0));
        assertEquals(0, drawn.getPixel(tile.getWidth() - 1, tile.getHeight() - 1));
        assertEquals(0xFFE65100, drawn.getPixel(tile.getWidth() / 2, 2));
    }
}

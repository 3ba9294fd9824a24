/*
 * Renders the asset PDF named by the "pdf" extra as a vertical stack of page images in linear1.
 * Try-with-resources opens both the asset stream and the document, and closes them once every page
 * is rendered or an IOException is thrown. On that exception, textview1 is revealed with the file
 * name.
 */
package com.dalvorix.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.IOException;
import java.io.InputStream;

public class ViewpdfActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private TextView textview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.viewpdf);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		textview1 = findViewById(R.id.textview1);
	}
	
	private void initializeLogic() {
		// pdfbox-android reads its fonts and glyph lists from the app's assets.
		PDFBoxResourceLoader.init(getApplicationContext());
		// The extra has no default and must be a path relative to the assets root, such as
		// "200.pdf".
		final String pdf = getIntent().getStringExtra("pdf");
		try (InputStream _in = getAssets().open(pdf); PDDocument _document = PDDocument.load(_in)) {
			PDFRenderer _renderer = new PDFRenderer(_document);
			// Each page becomes one image under the previous one; the ScrollView scrolls them.
			for (int _page = 0; _page < _document.getNumberOfPages(); _page++) {
				ImageView _image = new ImageView(this);
				// Adjusting the view bounds keeps each page's aspect ratio, so the image's height
				// follows its width instead of the bitmap being stretched.
				_image.setAdjustViewBounds(true);
				// A scale of 2 renders at twice the page size in points, so a 612×792-point page
				// becomes a 1224×1584 bitmap.
				_image.setImageBitmap(_renderer.renderImage(_page, 2));
				linear1.addView(_image);
			}
		} catch (IOException _e) {
			// Pages added before a failure stay in linear1, and the message is shown alongside
			// them.
			textview1.setText("Cannot open " + pdf);
			textview1.setVisibility(View.VISIBLE);
		}
	}
	
}

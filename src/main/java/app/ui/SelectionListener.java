/*
 * Callback for reporting which product or category was selected.
 */
package app.ui;

import com.tormevan.instabook.model.CategoryModel;
import com.tormevan.instabook.model.ProductModel;

public interface SelectionListener {
	void onProductSelected(ProductModel product);

	void onCategorySelected(CategoryModel category);
}

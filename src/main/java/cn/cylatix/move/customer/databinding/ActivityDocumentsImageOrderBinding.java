/*
 * Keeps the single photo view of the document-image layout as a public final field. The
 * constructor sets it after ViewDataBinding has taken the binding component, root and local field
 * count.
 */
package cn.cylatix.move.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Typed views of R.layout.activity_documents_image_order: the full-screen photo (DocumentsImageOrderActivity).
 */
public abstract class ActivityDocumentsImageOrderBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView documentsImagePhotoView;

  public ActivityDocumentsImageOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView documentsImagePhotoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentsImagePhotoView = documentsImagePhotoView;
  }
}

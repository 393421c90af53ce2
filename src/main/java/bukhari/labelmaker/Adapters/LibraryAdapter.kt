/*
 * Feeds the library grid: each item is one saved label's Uri, bound into a view-binding grid cell
 * and shown with setImageURI.
 */
package bukhari.labelmaker.Adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bukhari.labelmaker.databinding.LibraryGridItemBinding

/**
 * The library grid: one library_grid_item cell a saved label. A null list is an empty grid.
 */
class LibraryAdapter(private val files: ArrayList<Uri>?, private val context: Context) :
    RecyclerView.Adapter<LibraryAdapter.ViewHolder>() {

    class ViewHolder(val binding: LibraryGridItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LibraryGridItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.imageView.setImageURI(files!![position])
    }

    /**
     * A null list counts as 0 items, so onBindViewHolder, which unwraps files with !!, is never
     * called for it.
     */
    override fun getItemCount() = files?.size ?: 0
}

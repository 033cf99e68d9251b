package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of apps that can be added; clicking a row drops it from the list and records its package
 * name.
 */
public final class WhileAppAdapter extends BaseAdapter {
	
	List<AppItem> items;

	private Context context;

	/**
	 * Package names of clicked rows in click order; never cleared here.
	 */
	List<String> removedPackages;
	
	 /**
     * Inflater to spawn views.
     */
    private LayoutInflater inflater;
    public List<String> getRemovedPackages() {
		return removedPackages;
	}
	
    /**
     * Constructor initialises the lists and the inflater.
     */
	public WhileAppAdapter(Context context, List<AppItem> items) {
		this.items = items;
		this.context = context;
		removedPackages = new ArrayList<String>();
		inflater = LayoutInflater.from(context);
		// The list passed in is replaced, so the adapter shows nothing until setItems is called.
		this.items = new ArrayList<AppItem>();
	}

	public void setItems(List<AppItem> items) {
		// Keeps the caller's list itself, so removals made by the row listener change that list
		// too.
		this.items = items;
	}

	

	

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}   
	
	 /**
     * Manages UI components
     */
	public View getView(int position, View convertView, ViewGroup parent) {
		WhileAppViewHolder viewHolder;
        // First look for an already reusable view in the form of a viewholder
        if (convertView == null) {
        	viewHolder = new WhileAppViewHolder();
        	// No suitable view so inflate a new one from the predefined layout
        	convertView = inflater.inflate(R.layout.whlie_app_adapter, null);
        	// Store references to the graphical elements
        	viewHolder.appNameView = (TextView)convertView.findViewById(R.id.appname);
        	viewHolder.packageNameView = (TextView)convertView.findViewById(R.id.packagename);
        	viewHolder.iconView = (ImageView)convertView.findViewById(R.id.icon);
        	viewHolder.actionButton = (Button)convertView.findViewById(R.id.smallunbtn);
        	convertView.setTag(viewHolder);
        } else {
        	// Use an existing viewholder instead
        	viewHolder = (WhileAppViewHolder) convertView.getTag();
        }
        // Button text and click listener are reset on every bind because a recycled row keeps what
        // its last item left.
        viewHolder.actionButton.setText("添加");
        // Get the currently appropriate app item 
        final AppItem app = items.get(position);
        
        // Add app specific data to interface widgets
        viewHolder.iconView.setImageDrawable(app.image);
        viewHolder.appNameView.setText(app.name);
        // Shows the version label string followed by the summary.
        viewHolder.packageNameView.setText(context.getString(R.string.soft_version)+app.summary);

        // Attach listener for when the row is clicked
        convertView.setOnClickListener(new WhileAppRemoveListener(this, app));	                
        return convertView;
	}

}

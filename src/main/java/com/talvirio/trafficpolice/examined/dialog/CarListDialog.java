/*
 * Dialog that lists cars as tappable rows and reports the chosen one to a CarSelectListener. The
 * constructor shows the dialog, installs its layout, and binds the title, container and close
 * button. setCarList then inflates one view per CarInfo into the container and gives each normal
 * entry a click handler that calls onCarSelected. Entries typed "area" get a fixed layout with no
 * handler. Choosing a car does not close the dialog; the close button, close(), or a listener that
 * dismisses it does.
 */
package com.talvirio.trafficpolice.examined.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.MyAlterAdapter;
import com.talvirio.trafficpolice.examined.adapter.ExaminedAlterAdapter;
import com.talvirio.trafficpolice.examined.entity.CarInfo;

import java.util.List;

/**
 * <strong>CarListDialog</strong> uses to display car list.
 * {@link #setMessage(String)} to set title and {@link #setCarList(List)} to set
 * car list.The result will return by interface of
 * {@link com.talvirio.trafficpolice.examined.dialog.CarSelectListener#onCarSelected(View, CarInfo)}.
 */
public class CarListDialog extends AlertDialog implements
		android.view.View.OnClickListener, android.widget.AdapterView.OnItemClickListener {
	private Context context;
	@SuppressWarnings("unused")
	private ExaminedAlterAdapter adapter;
	private RelativeLayout bottomBar;
	private LinearLayout container;
	private Button closeButton;
    private TextView titleView;
	/**
	 * Package-private so that CarItemClickListener can read it at click time; it stays null until
	 * setListener is called.
	 */
	CarSelectListener listener;
    /**
     * Creates a dialog within the given context.
     * 
     * @param context
     *            The context in which dialog is to be created.
     */
	public CarListDialog(Context context) {
		super(context);
		show();
		setContentView(R.layout.car_list_dialog);
		this.context = context;
        initViews();
	}
    private void initViews(){
        adapter = new ExaminedAlterAdapter(context);
        container = (LinearLayout)findViewById(R.id.car_container);
        titleView = (TextView)findViewById(R.id.title);
		closeButton = (Button)findViewById(R.id.car_close);
		closeButton.setOnClickListener(this);
        bottomBar = (RelativeLayout)findViewById(R.id.bottom);
    }

    public void setMessage(String message){
        titleView.setText(message);
    }
    /**
     * Rows are appended, not replaced, so a second call adds a second set of rows below the first.
     */
    public void setCarList(List<CarInfo> carInfos){
        addCarViews(carInfos);
    }
    private void addCarViews(List<CarInfo> carInfos){
        View carView;
        // A null or empty list adds nothing and leaves the container as the layout defined it.
        if(carInfos!=null&&carInfos.size()>0){
            for(CarInfo car:carInfos){
                // Putting the constant first tolerates a null type, and such an entry falls
                // through to the car branch.
                if("area".equals(car.getType())){
                    // Inflated with a null parent, so the row root's layout attributes are not
                    // applied by inflate itself.
                    carView = LayoutInflater.from(context).inflate(R.layout.forbid_address,null);
                    container.addView(carView);
                }else{
                    carView = LayoutInflater.from(context).inflate(R.layout.car_list_dialog_content,null);
                    TextView carName =(TextView) carView.findViewById(R.id.car_name);
                    carName.setText(car.getName());
                    // Each row gets its own listener capturing that car, so the callback receives
                    // the exact entry that was tapped.
                    carView.setOnClickListener(new CarItemClickListener(this,car));
                    container.addView(carView);
                }
            }
        }
    }
  /**
   * Passes the trimmed text of a TextView to onCityPicked and ignores any other kind of view; the
   * listener must be set before this runs.
   */
  public void getCityName(View v){
      Log.d("---getCityName---"," getCityName="+v);
      if(v instanceof TextView){
          listener.onCityPicked(((TextView)v).getText().toString().trim());
      }
  }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		((MyAlterAdapter) parent.getAdapter()).getItem(position);
	}

	public void setListener(CarSelectListener listener) {
		this.listener = listener;
	}
    public void close(){
        this.dismiss();
    }
    /**
     * open and close only wrap show and dismiss, so the same instance can be shown again with the
     * rows already added.
     */
    public void open(){
        this.show();
    }
    /**
     * Only the close button registers this handler, so the switch dismisses for that id and
     * ignores any other.
     */
    public void onClick(View v){
        switch(v.getId()){
            case R.id.car_close:
                dismiss();
                break;
        }
    }
}

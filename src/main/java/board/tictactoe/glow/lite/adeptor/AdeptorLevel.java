/*
 * Adapter for a grid or list of level cells. Each cell is locked or open and shows empty or filled
 * stars, based on PreferenceManager.GetLevelWin. Rows are recycled through a ViewHolder stored as
 * the view tag. Labels come from the dataarray list given to the constructor. The constructor also
 * parses the "Level" JSON from LoginPreferenceManager into a map of Integer keys to Boolean
 * values.
 */
package board.tictactoe.glow.lite.adeptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import board.tictactoe.glow.lite.R;
import board.tictactoe.glow.lite.utils.LoginPreferenceManager;
import board.tictactoe.glow.lite.utils.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class AdeptorLevel extends BaseAdapter {

    ArrayList<String> data = new ArrayList<>();
    ArrayList<String> dataarray = new ArrayList<>();
    Context mContext;
    static PreferenceManager mSharedPreferences;
    private LayoutInflater infalter;
    int ll;
    static SharedPreferences sharedPreferences;
    Context contextdata;
    Gson gson = new Gson();
    /**
     * Gson needs this TypeToken to keep the generic HashMap<Integer, Boolean> type when it parses
     * the stored level JSON.
     */
    Type type = new TypeToken<HashMap<Integer, Boolean>>() {}.getType();
    HashMap<Integer, Boolean> GetLevelps = new HashMap<>();


    public AdeptorLevel(Context context, ArrayList<String> dataarray) {
        mContext = context;
        contextdata = context;
        this.dataarray = dataarray;
        infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        String levelJson = LoginPreferenceManager.GetStringData(contextdata, "Level");
        // If the stored JSON is null or empty, Gson returns null, so GetLevelps may be null after
        // this line.
        GetLevelps = gson.fromJson(levelJson, type);

    }

    @Override
    public int getCount() {
        // The row count follows dataarray, the list passed in, not the unused data list.
        return dataarray.size();
    }

    @Override
    public Object getItem(int i) {
        return dataarray.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches the row's child views, so findViewById runs only once for each row that is inflated.
     */
    static class ViewHolder {
        ImageView open_Level,lvl_lock;
        TextView Level_name;
        ImageView fstar, sstar, tstar;
        RelativeLayout rel_star;

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        View row = view;
        // A null view means no row is available to recycle, so a new one is inflated and its
        // holder is saved with setTag.
        if (view == null) {
            // A null parent means the root's layout params are not resolved against the
            // AdapterView.
            row = infalter.inflate(R.layout.leveladeptorgame, null);
            holder = new ViewHolder();
            holder.open_Level = row.findViewById(R.id.back_level);
            holder.Level_name = row.findViewById(R.id.textView1);
            holder.fstar = row.findViewById(R.id.firststar);
            holder.sstar = row.findViewById(R.id.secondstar);
            holder.tstar = row.findViewById(R.id.thirdstar);
            holder.rel_star = row.findViewById(R.id.rel_star);
            holder.lvl_lock = row.findViewById(R.id.lvl_lock);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        try {
            // Positions from 0 up to GetLevelWin inclusive are open; with GetLevelWin 3, positions
            // 0 to 3 are unlocked and 4 onward show the lock.
            if (PreferenceManager.GetLevelWin() >= i) {
                holder.open_Level.setImageResource(R.drawable.ivselectdlvl);
                holder.Level_name.setVisibility(View.VISIBLE);
                holder.lvl_lock.setVisibility(View.GONE);
            } else {
                holder.open_Level.setImageResource(R.drawable.ivlocklvl);
                holder.Level_name.setVisibility(View.GONE);
                holder.lvl_lock.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
        }
        // Only positions strictly below GetLevelWin get filled stars; with GetLevelWin 3,
        // positions 0 to 2 are filled and position 3 is open but unstarred. Both branches set
        // every star, so a recycled row never keeps stale images.
        if (PreferenceManager.GetLevelWin()-1 >= i) {
            holder.rel_star.setVisibility(View.VISIBLE);
            holder.fstar.setBackgroundResource(R.drawable.ivstarfill);
            holder.sstar.setBackgroundResource(R.drawable.ivstarfill);
            holder.tstar.setBackgroundResource(R.drawable.ivstarfill);
        } else {
            holder.rel_star.setVisibility(View.VISIBLE);
            holder.fstar.setBackgroundResource(R.drawable.ivstar);
            holder.sstar.setBackgroundResource(R.drawable.ivstar);
            holder.tstar.setBackgroundResource(R.drawable.ivstar);
        }
        // The label is set even when hidden, so it is correct once the level unlocks.
        holder.Level_name.setText(dataarray.get(i));
        return row;
    }
}

/*
 * Recycler adapter listing users with their name and login, a position label and a count, and
 * reporting taps to a listener. Rows come from items, not from the list given to the constructor.
 * addItems appends, clearItems empties and resets hasMoreData, and setItems swaps in another list,
 * each followed by a full redraw. onBindViewHolder fills a row's three text views, or dashes when
 * data is missing, and wires all three to the same click callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.DetailedMatrix;

import java.util.ArrayList;
import java.util.List;

public final class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserViewHolder> {

    public final Context context;
    public final ArrayList<DetailedMatrix> responseData;

    /**
     * The list rows are drawn from; after setItems it is the caller's own list, so later addItems
     * and clearItems change that list too.
     */
    public ArrayList<DetailedMatrix> items;
    /**
     * Only clearItems changes this, setting it false.
     */
    public boolean hasMoreData;

    public OnUserClickListener listener;

    public UserListAdapter(
        Context context,
        ArrayList<DetailedMatrix> responseData,
        OnUserClickListener listener) {

        super();
        this.context = context;
        this.responseData = responseData;
        this.listener = listener;
        this.items = new ArrayList<>();

    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
        View itemView = LayoutInflater.from(p0.getContext()).inflate(
            R.layout.content_user_fragment,
            p0,
            false);
        return new UserViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(UserViewHolder viewHolder, int i) {
        // Data is shown only when both the full name and the login are non-null; otherwise all
        // three views show a dash.
        if (items.get(i).getUser_full_name() != null &&
            items.get(i).getUser_login_s() != null &&
            String.valueOf(items.get(i).getCount()) != null) {
            if (viewHolder.getNameView() != null) {
                // Shows the name with the login in brackets, for example name Full Name with login
                // u01 reads "Full Name (u01)".
                viewHolder.getNameView().setText(items.get(i).getUser_full_name() +
                    " (" +
                    items.get(i).getUser_login_s() +
                    ")");
            }
            // A position type equal to the primary type gets the primary label; every other type
            // gets the secondary label.
            if (items.get(i).getPosition_type().equals(AppConstants.INSTANCE.getPrimaryPositionType())) {
                if (viewHolder.getTypeView() != null) {
                    viewHolder.getTypeView().setText(AppConstants.INSTANCE.getPrimaryLabel());
                }
            } else {
                if (viewHolder.getTypeView() != null) {
                    viewHolder.getTypeView().setText(AppConstants.INSTANCE.getSecondaryLabel());
                }
            }
            if (viewHolder.getTotalView() != null) {
                viewHolder.getTotalView().setText(String.valueOf(items.get(i).getCount()));
            }
        } else {
            if (viewHolder.getNameView() != null) {
                viewHolder.getNameView().setText("-");
            }
            if (viewHolder.getTypeView() != null) {
                viewHolder.getTypeView().setText("-");
            }
            if (viewHolder.getTotalView() != null) {
                viewHolder.getTotalView().setText("-");
            }
        }

        // Each lambda captures the position i of this bind and reads items at that index when
        // tapped, so the user passed is whichever one holds that index at tap time.
        if (viewHolder.getNameView() != null) {
            viewHolder.getNameView().setOnClickListener(view -> {
                listener.onUserClick(items.get(i));
            });
        }
        if (viewHolder.getTypeView() != null) {
            viewHolder.getTypeView().setOnClickListener(view -> {
                listener.onUserClick(items.get(i));
            });
        }
        if (viewHolder.getTotalView() != null) {
            viewHolder.getTotalView().setOnClickListener(view -> {
                listener.onUserClick(items.get(i));
            });
        }
    }

    public void addItems(List resultList) {
        items.addAll(resultList);
        // A full redraw, since the inserted range is not reported.
        notifyDataSetChanged();
    }

    public void clearItems() {
        hasMoreData = false;
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(ArrayList<DetailedMatrix> filterlist) {
        // Keeps the given list by reference instead of copying it.
        items = filterlist;
        notifyDataSetChanged();
    }

    public interface OnUserClickListener {
        void onUserClick(DetailedMatrix user);
    }

    public final class UserViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initialisers run after super(itemView), so itemView is already set when this
         * lookup runs.
         */
        public TextView nameView = itemView.findViewById(R.id.txtUserName);
        public TextView typeView;
        public TextView totalView;

        public TextView getTotalView() {
            return totalView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getTypeView() {
            return typeView;
        }

        public UserViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.txtUserType);
            totalView = itemView.findViewById(R.id.txtTotal);
        }
    }
}

/*
 * RecyclerView adapter that shows a list of ResultX accounts, one row each with name, id, ARN,
 * segment and type, and "-" for any empty value. It keeps one selected row in selectedPosition and
 * gives that row a different background. A tap on a row stores its position, redraws every row so
 * the old highlight is cleared, then reports the position to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.searchmodel.ResultX;

import java.util.ArrayList;

public final class AssignAccountAdapter extends RecyclerView.Adapter<AssignAccountAdapter.ItemViewHolder> {
    public OnItemClickListener listener;
    public final Context context;
    /**
     * The adapter reads this list directly, so changes to it show only after a notify call.
     */
    public ArrayList<ResultX> accounts;
    /**
     * -1 means no row is selected, since adapter positions start at 0; a null value is also
     * treated as no selection.
     */
    public Integer selectedPosition;

    public AssignAccountAdapter(Context context, ArrayList<ResultX> accountdetail, OnItemClickListener listener) {
        this.context = context;
        this.accounts = accountdetail;
        this.listener = listener;
        selectedPosition = -1;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(p0.getContext()).inflate(R.layout.item_list_assign_account, p0, false);
        return new ItemViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, final int position) {
        ResultX account = accounts.get(position);
        account.getAccount_name();
        TextView textView = viewHolder.getAccountNameView();
        if (textView != null) {
            textView.setText(account.getAccount_name());
        }

        TextView textView2 = viewHolder.getAccountIdView();
        if (textView2 != null) {

            textView2.setText(account.getAccount_id());
        }


        boolean value;
        CharSequence text = null;
        CharSequence text2 = null;

        TextView textView3 = viewHolder.getArnView();
        if (textView3 != null) {
            text = textView3.getText();
        }
        if (text == null || text.length() == 0) {
            value = true;
        } else {
            value = false;
        }
        if (!value) {
            if (account.getArn_number() == null || account.getArn_number().length() == 0) {
                value = true;
            } else {
                value = false;
            }
            if (!value) {
                TextView textView5 = viewHolder.getArnView();
                if (textView5 != null) {
                    textView5.setText(account.getArn_number());
                }
            }
        }
        if (value) {
            TextView textView14 = viewHolder.getArnView();
            if (textView14 != null) {
                textView14.setText("-");
            }
        }


        TextView textView6 = viewHolder.getSegmentView();
        if (textView6 != null) {
            text2 = textView6.getText();
        }
        if (text2 == null || text2.length() == 0) {
            value = true;
        } else {
            value = false;
        }
        if (!value) {
            if (account.getAccount_segment() == null || account.getAccount_segment().length() == 0) {
                value = true;
            } else {
                value = false;
            }
            if (!value) {
                TextView textView9 = viewHolder.getSegmentView();
                if (textView9 != null) {
                    textView9.setText(account.getAccount_segment());
                }
            }
        }
        if (value) {
            TextView textView15 = viewHolder.getSegmentView();
            if (textView15 != null) {
                textView15.setText("-");
            }
        }

        TextView textView7 = viewHolder.getAccountTypeView();
        if (textView7 != null) {
            textView7.setText(account.getAccount_type());
        }


        if (account.getAccount_name() == null || account.getAccount_name().length() == 0) {
            value = true;
        } else {
            value = false;
        }
        if (!value) {
            TextView textView16 = viewHolder.getAccountNameView();
            if (textView16 != null) {
                textView16.setText(account.getAccount_name());
            }
        } else {
            TextView textView13 = viewHolder.getAccountNameView();
            if (textView13 != null) {
                textView13.setText("-");
            }
        }

        if (account.getAccount_id() == null || account.getAccount_id().length() == 0) {
            value = true;
        } else {
            value = false;
        }
        if (!value) {
            TextView textView17 = viewHolder.getAccountIdView();
            if (textView17 != null) {
                textView17.setText(account.getAccount_id());
            }
        } else {
            TextView textView12 = viewHolder.getAccountIdView();
            if (textView12 != null) {
                textView12.setText("-");
            }
        }


        // Null or empty ARN shows "-"; "ARN1" shows "ARN1".
        if (account.getArn_number() == null || account.getArn_number().length() == 0) {
            value = true;
        } else {
            value = false;
        }
        if (!value) {
            TextView textView18 = viewHolder.getArnView();
            if (textView18 != null) {
                textView18.setText(account.getArn_number());
            }
        } else {
            TextView textView11 = viewHolder.getArnView();
            if (textView11 != null) {
                textView11.setText("-");
            }
        }

        if (account.getAccount_type() == null || account.getAccount_type().length() == 0) {
            value = true;
        } else {
            value = false;
        }
        if (!value) {
            TextView textView19 = viewHolder.getAccountTypeView();
            if (textView19 != null) {
                textView19.setText(account.getAccount_type());
            }
        } else {
            TextView textView10 = viewHolder.getAccountTypeView();
            if (textView10 != null) {
                textView10.setText("-");
            }
        }


        if (account.getAccount_segment() == null || account.getAccount_segment().length() == 0) {
            value = true;
        } else {
            value = false;
        }
        if (!value) {
            TextView textView20 = viewHolder.getSegmentView();
            if (textView20 != null) {
                textView20.setText(account.getAccount_segment());
            }
        } else {
            TextView textView9 = viewHolder.getSegmentView();
            if (textView9 != null) {
                textView9.setText("-");
            }
        }


        // The Integer is unboxed for the comparison only after the null check, so a null selection
        // cannot throw here.
        if (selectedPosition == null || selectedPosition != position) {
            ConstraintLayout constraintLayout = viewHolder.getItemLayout();
            if (constraintLayout != null) {
                constraintLayout.setBackgroundColor(context.getResources().getColor(R.color.very_light_blue));
            }
        } else {
            ConstraintLayout constraintLayout = viewHolder.getItemLayout();
            if (constraintLayout != null) {
                constraintLayout.setBackgroundColor(context.getResources().getColor(R.color.lightbluecolor));
            }
        }
        ConstraintLayout textView247 = viewHolder.getItemLayout();
        if (textView247 != null) {
            // Each bind sets a new listener that captures this bind's position. Example: row 2 is
            // selected and row 5 is tapped; selectedPosition becomes 5, notifyDataSetChanged
            // rebinds row 2 with very_light_blue and row 5 with lightbluecolor, then
            // onItemClick(5) runs.
            textView247.setOnClickListener((View it) -> {


                selectedPosition = position;
                notifyDataSetChanged();
                listener.onItemClick(position);
            });

        }

    }




    /**
     * Receives the adapter position of the tapped row, after the selection has already been
     * updated.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up each row view once per holder; findViewById returns null when an id is missing from
     * the layout, which is why every use in onBindViewHolder checks for null.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView accountNameView;
        public TextView accountTypeView;
        public TextView arnView;
        public TextView accountIdView;
        public TextView segmentView;
        public ImageView plusButton;

        public ConstraintLayout itemLayout;

        public ItemViewHolder(View view) {
            super(view);


            accountNameView = view.findViewById(R.id.txt_account_name_val);
            accountTypeView = view.findViewById(R.id.txt_account_type_val);
            arnView = view.findViewById(R.id.txt_account_arn_val);
            accountIdView = view.findViewById(R.id.txt_account_id_val);
            segmentView = view.findViewById(R.id.txt_account_segment_val);
            itemLayout = view.findViewById(R.id.constraint_list);
            plusButton = view.findViewById(R.id.img_plusButton);

        }

        public final ConstraintLayout getItemLayout() {
            return itemLayout;
        }


        public final TextView getArnView() {
            return arnView;
        }

        public final TextView getAccountIdView() {
            return accountIdView;
        }


        public final TextView getAccountNameView() {
            return accountNameView;
        }

        public final TextView getSegmentView() {
            return segmentView;
        }

        public final TextView getAccountTypeView() {
            return accountTypeView;
        }


    }

}

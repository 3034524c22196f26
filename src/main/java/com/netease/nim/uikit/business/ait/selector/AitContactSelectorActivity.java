/*
 * Lists the team's members other than the current account. They are fetched from the team or
 * super-team provider, chosen by the type extra. Tapping a row posts that member's account and
 * display name on the "im_ait_number" LiveEventBus channel and closes the screen. Accounts and
 * names are parallel lists filled by the fetch callback and read by position in the adapter.
 */
package com.netease.nim.uikit.business.ait.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolio.app.databinding.ActivityAitContactSelectorBinding;
import com.alnolio.app.databinding.ItemAitContactBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.custom.bean.TransmitAitNumberEvent;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * The member picker of an @-mention: the other members of the team; the one tapped is handed to
 * the chat being typed (LiveEventBus "im_ait_number") and the picker closes.
 */
public class AitContactSelectorActivity extends Activity {

    private static final String EXTRA_TID = "tid";
    private static final String EXTRA_TYPE = "type";

    /** type is "team" or "superTeam", as the chat's AitManager has it. */
    public static void start(Context context, String tid, String type) {
        // Only the team id and the type travel in the intent; the list is fetched again on each
        // opening.
        Intent intent = new Intent(context, AitContactSelectorActivity.class);
        intent.putExtra(EXTRA_TID, tid);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Parallel lists: index i of accounts and index i of names describe the same member, so they
     * must be appended together, as add does.
     */
    private final List<String> accounts = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAitContactSelectorBinding binding = ActivityAitContactSelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvClose.setOnClickListener(v -> finish());
        binding.memberList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the fetch, so rows appear as soon as the callback adds
        // them.
        binding.memberList.setAdapter(adapter);
        String tid = getIntent().getStringExtra(EXTRA_TID);
        // Any type other than exactly "superTeam" is treated as an ordinary team, including a
        // missing extra.
        if ("superTeam".equals(getIntent().getStringExtra(EXTRA_TYPE))) {
            NimUIKit.getSuperTeamProvider().fetchTeamMemberList(tid, (success, members, code) -> {
                // A null member list leaves the picker empty; the success flag and code are not
                // otherwise checked.
                if (members == null) return;
                // Names come from the helper per account rather than from the member objects, so
                // they follow the helper's display-name rules.
                for (SuperTeamMember m : members) add(m.getAccount(), TeamHelper.getSuperTeamMemberDisplayName(tid, m.getAccount()));
            });
        } else {
            NimUIKit.getTeamProvider().fetchTeamMemberList(tid, (success, members, code) -> {
                if (members == null) return;
                for (TeamMember m : members) add(m.getAccount(), TeamHelper.getTeamMemberDisplayName(tid, m.getAccount()));
            });
        }
    }

    private void add(String account, String name) {
        // The current account is skipped, so it never appears as a choice.
        if (account.equals(NimUIKit.getAccount())) return;
        accounts.add(account);
        names.add(name);
        // Refreshes the whole list after each appended member.
        adapter.notifyDataSetChanged();
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(ItemAitContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemAitContactBinding row = ItemAitContactBinding.bind(holder.itemView);
            row.tvName.setText(names.get(position));
            holder.itemView.setOnClickListener(v -> {
                // The position captured at bind time picks the pair. The event is the type that
                // AitManager.onSelectedAitNumberResult takes to turn the pick into a mention.
                LiveEventBus.get("im_ait_number").post(new TransmitAitNumberEvent(accounts.get(position), names.get(position)));
                // Closing right after posting gives one pick per opening of the picker.
                finish();
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows accounts; names always has the same size because add appends
            // to both.
            return accounts.size();
        }
    };
}

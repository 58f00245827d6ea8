package com.app.uitilites;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseRecycleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws a HeaderDecorationAdapter's headers in space kept above each group's first row on screen
 * (reversed layouts too); the top group's header sticks to the top until the next one reaches it.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final HeaderDecorationAdapter adapter;
    /**
     * Headers are cached by header id and bound only once. A header keeps its first binding for as
     * long as this decoration lives.
     */
    private final Map<Long, View> headers = new HashMap<>();

    public HeaderItemDecoration(HeaderDecorationAdapter adapter) {
        this.adapter = adapter;
    }

    private long getHeaderId(int position) {
        // A row without an adapter position, such as one being removed, counts as having no
        // header.
        return position == RecyclerView.NO_POSITION ? -1 : adapter.getHeaderId(position);
    }

    /**
     * Whether the row shown above this one is in another group (or there is none).
     */
    private boolean isGroupStart(RecyclerView parent, int position) {
        // The cast means the list must use a LinearLayoutManager.
        boolean reverse = ((LinearLayoutManager) parent.getLayoutManager()).getReverseLayout();
        // For example, with position 5 the row above is 4, or 6 when the layout is reversed.
        int above = position + (reverse ? 1 : -1);
        return above < 0 || above >= parent.getAdapter().getItemCount()
                || getHeaderId(above) != getHeaderId(position);
    }

    /**
     * The group's header, bound and laid out to the list's width.
     */
    private View getHeader(RecyclerView parent, int position) {
        long id = getHeaderId(position);
        View header = headers.get(id);
        if (header == null) {
            BaseRecycleAdapter.BaseViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            // The width is exactly the list's width. The height is unspecified, so the header
            // takes its natural height.
            header.measure(View.MeasureSpec.makeMeasureSpec(parent.getLayoutManager().getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The header is laid out at the origin. onDrawOver places it by translating the
            // canvas.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(id, header);
        }
        return header;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (getHeaderId(position) != -1 && isGroupStart(parent, position)) {
            // The gap above a group's first row equals its header's height, and the header is
            // drawn into that gap.
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            rows.add(parent.getChildAt(i));
        }
        // Child order is not screen order in a reversed layout, so rows are sorted by their top.
        rows.sort((a, b) -> a.getTop() - b.getTop());
        // From the bottom up, so each header knows where the one below it starts.
        int below = parent.getHeight();
        for (int i = rows.size() - 1; i >= 0; i--) {
            int position = parent.getChildAdapterPosition(rows.get(i));
            long id = getHeaderId(position);
            // Only the topmost row of each group on screen draws that group's header.
            if (id == -1 || (i > 0 && getHeaderId(parent.getChildAdapterPosition(rows.get(i - 1))) == id)) {
                continue;
            }
            View header = getHeader(parent, position);
            // A group start's header fills the gap above the row. A row in mid-group has no gap,
            // so the header lies over the row's top.
            int y = rows.get(i).getTop() - (isGroupStart(parent, position) ? header.getHeight() : 0);
            if (i == 0) {
                // The top header stays at 0 or below, and it is pushed up by the next header. For
                // example, if the next header starts at 40 and this header is 50 tall, y is -10.
                y = Math.min(Math.max(0, y), below - header.getHeight());
            }
            c.save();
            c.translate(0, y);
            header.draw(c);
            c.restore();
            // The next header up stops at this one's top.
            below = y;
        }
    }
}

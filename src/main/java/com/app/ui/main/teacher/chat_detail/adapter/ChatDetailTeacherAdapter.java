/*
 * Binds a list of chat messages to RecyclerView rows, choosing one of eleven row kinds from each
 * message's direction and media kind, plus an optional trailing load-more row and per-day date
 * headers. Data flows from getItemViewType, which picks a type code, to getViewHolder(parent,
 * viewType), which inflates the layout mapped to that code in viewsMap, then to
 * getViewHolder(view, viewType), which builds the matching holder whose setData(position) reads
 * the ChatModel at that position. The loadMore flag is shared by getDataCount, getItemViewType,
 * getHeaderId and setLoadMore, so the extra footer position list.size() is counted, typed and
 * notified consistently. Header ids come from each message's sent date reduced by
 * convertToDateOnlyTime, and the header holder is always a DateViewHolder.
 */
package com.app.ui.main.teacher.chat_detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseActivity;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.ChatModel;
import com.app.ui.MyApplication;
import com.app.uitilites.HeaderDecorationAdapter;
import com.app.uitilites.MediaType;
import com.app.uitilites.chat.XmppUtils;

import java.util.HashMap;
import java.util.List;

public class ChatDetailTeacherAdapter extends AppBaseRecycleAdapter implements HeaderDecorationAdapter {

    /**
     * Held by reference as passed to the constructor; every position lookup below reads this same
     * list.
     */
    List<ChatModel> list;
    boolean isGroupChat;

    /**
     * getItemViewType returns model.getFrom_me() unchanged for messages without a media type, so
     * VIEW_TYPE_USER and VIEW_TYPE_MY must equal the values stored in that field.
     */
    public static final int VIEW_TYPE_USER = 1;
    public static final int VIEW_TYPE_MY = 2;
    public static final int VIEW_TYPE_DATE = 3;
    public static final int VIEW_TYPE_USER_MEDIA_IMAGE = 4;
    public static final int VIEW_TYPE_MY_MEDIA_IMAGE = 5;
    public static final int VIEW_TYPE_USER_MEDIA_AUDIO = 6;
    public static final int VIEW_TYPE_MY_MEDIA_AUDIO = 7;
    public static final int VIEW_TYPE_USER_MEDIA_DOCUMENT = 8;
    public static final int VIEW_TYPE_MY_MEDIA_DOCUMENT = 9;
    public static final int VIEW_TYPE_USER_MEDIA_VIDEO = 10;
    public static final int VIEW_TYPE_MY_MEDIA_VIDEO = 11;
    /**
     * Maps type code to layout resource. getViewHolder unboxes the lookup result, so every code
     * getItemViewType can return needs an entry here.
     */
    private HashMap<Integer, Integer> viewsMap = new HashMap<>();

    public ChatDetailTeacherAdapter(List<ChatModel> list, boolean isGroupChat) {

        this.list = list;
        this.isGroupChat = isGroupChat;
        viewsMap.put(VIEW_TYPE_USER, R.layout.item_user_message);
        viewsMap.put(VIEW_TYPE_MY, R.layout.item_my_message);
        viewsMap.put(VIEW_TYPE_DATE, R.layout.item_chat_date_view);
        viewsMap.put(VIEW_TYPE_USER_MEDIA_IMAGE, R.layout.item_user_image_message);
        viewsMap.put(VIEW_TYPE_MY_MEDIA_IMAGE, R.layout.item_my_image_message);
        viewsMap.put(VIEW_TYPE_USER_MEDIA_AUDIO, R.layout.item_user_audio_message);
        viewsMap.put(VIEW_TYPE_MY_MEDIA_AUDIO, R.layout.item_my_audio_message);
        viewsMap.put(VIEW_TYPE_USER_MEDIA_DOCUMENT, R.layout.item_user_document_message);
        viewsMap.put(VIEW_TYPE_MY_MEDIA_DOCUMENT, R.layout.item_my_document_message);
        viewsMap.put(VIEW_TYPE_USER_MEDIA_VIDEO, R.layout.item_user_video_message);
        viewsMap.put(VIEW_TYPE_MY_MEDIA_VIDEO, R.layout.item_my_video_message);
        // 404 keys the load-more footer; the same literal is checked in getItemViewType and
        // getViewHolder, so all three must change together.
        viewsMap.put(404, R.layout.item_load_more_adapter);
    }

    /**
     * When true, one extra row sits after the last message at position list.size().
     */
    private boolean loadMore = false;

    /**
     * The footer index equals list.size(), so turning it on inserts a row there and turning it off
     * removes it. With 20 messages, enabling changes getDataCount from 20 to 21 and notifies
     * insertion at 20. With a null list the flag is still stored but nothing is notified.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        if (list == null) return;
        if (loadMore)
            notifyItemInserted(list.size());
        else
            notifyItemRemoved(list.size());
    }


    /**
     * Fallback builder that inflates item_chat into the base ViewHolder, whose setData and onClick
     * do nothing.
     */
    @Override
    public BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_chat));
    }

    /**
     * Inflates with parent only for layout params (attachToRoot false), leaving attachment to the
     * RecyclerView, then hands the view to the type switch below.
     */
    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        int layoutRes = viewsMap.get(viewType);
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        return getViewHolder(view, viewType);
    }

    /**
     * The footer check comes before list.get because position list.size() lies past the list's
     * end. Media messages go through getItemMediaType; for example an audio model with from_me 2
     * yields 7 (VIEW_TYPE_MY_MEDIA_AUDIO). Plain and link-free text rows return from_me directly.
     */
    @Override
    public int getItemViewType(int position) {
        if (list == null) return VIEW_TYPE_USER;
        if (loadMore && position == list.size()) {
            return 404;
        }
        ChatModel model = list.get(position);
        if (model.getMediaType() != null) {
            return getItemMediaType(model);
        }
        return model.getFrom_me();
    }

    /**
     * The footer returns -1 so it is not grouped under the last message's day. Other rows convert
     * the sent date to milliseconds and reduce it with convertToDateOnlyTime, so messages sent on
     * the same day produce the same id. Unlike getItemViewType, this does not guard against a null
     * list.
     */
    @Override
    public long getHeaderId(int position) {
        if (loadMore && position == list.size()) {
            return -1;
        }
        ChatModel model = list.get(position);
        long time = model.getCurrentMills(model.getSentDate());
        return MyApplication.getInstance().convertToDateOnlyTime(time);
    }

    /**
     * Message count plus one while loadMore is set, and 0 for a null list; for example 15 messages
     * with loadMore give 16.
     */
    @Override
    public int getDataCount() {
        int count = 0;
        if (list == null)
            count = 0;
        else {
            count = list.size();
            if (loadMore) ++count;
        }
        return count;
    }

    /**
     * Always builds with VIEW_TYPE_DATE so getViewHolder returns a DateViewHolder, which
     * onBindHeaderViewHolder depends on when it casts.
     */
    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        int layoutRes = viewsMap.get(VIEW_TYPE_DATE);
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        return getViewHolder(view, VIEW_TYPE_DATE);
    }

    /**
     * The position is an item position, so the header shows the date of the message at that
     * position.
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        ((DateViewHolder) holder).setData(position);
    }

    /**
     * Returns null for any code not listed here, including the -1 that the media mapping methods
     * return for unhandled kinds.
     */
    public BaseViewHolder getViewHolder(View view, int viewType) {
        if (viewType == VIEW_TYPE_MY) {
            return new MyMessageViewHolder(view);
        } else if (viewType == VIEW_TYPE_USER) {
            return new UserMessageViewHolder(view);
        } else if (viewType == VIEW_TYPE_DATE) {
            return new DateViewHolder(view);
        } else if (viewType == VIEW_TYPE_MY_MEDIA_IMAGE) {
            return new MyImageMessageViewHolder(view);
        } else if (viewType == VIEW_TYPE_USER_MEDIA_IMAGE) {
            return new UserImageMessageViewHolder(view);
        } else if (viewType == VIEW_TYPE_MY_MEDIA_AUDIO) {
            return new MyAudioMessageViewHolder(view);
        } else if (viewType == VIEW_TYPE_USER_MEDIA_AUDIO) {
            return new UserAudioMessageViewHolder(view);
        } else if (viewType == VIEW_TYPE_MY_MEDIA_DOCUMENT) {
            return new MyDocumentMessageViewHolder(view);
        } else if (viewType == VIEW_TYPE_USER_MEDIA_DOCUMENT) {
            return new UserDocumentMessageViewHolder(view);
        } else if (viewType == VIEW_TYPE_MY_MEDIA_VIDEO) {
            return new MyVideoMessageViewHolder(view);
        } else if (viewType == VIEW_TYPE_USER_MEDIA_VIDEO) {
            return new UserVideoMessageViewHolder(view);
        } else if (viewType == 404) {
            return new LoadMoreViewHolder(view);
        }
        return null;
    }

    /**
     * Common base for every row holder; subclasses override setData to bind one ChatModel, and the
     * no-op defaults cover rows with nothing to do.
     */
    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void setData(int position) {
        }

        @Override
        public void onClick(View view) {
        }

    }

    /**
     * Callers must pass an index below list.size(); the footer position is not a message and
     * List.get would throw IndexOutOfBoundsException for it.
     */
    public ChatModel getItem(int location) {
        return list.get(location);
    }

    /**
     * Outgoing text row: shows the message text and the formatted sent time, without a sender
     * name.
     */
    class MyMessageViewHolder extends ViewHolder {

        private TextView tv_data, tv_date;

        public MyMessageViewHolder(View view) {
            super(view);
            tv_data = view.findViewById(R.id.tv_data);
            tv_date = view.findViewById(R.id.tv_date);
        }

        /**
         * Returns early on a null list or a null entry, leaving the recycled views with their
         * previous content.
         */
        @Override
        public void setData(int position) {
            if (list == null) return;
            ChatModel model = list.get(position);
            if (model == null) return;
            tv_data.setText(model.getMessage());
            tv_date.setText(model.getTime(model.getSentTime()));
        }

        /**
         * The position comes from the clicked view's tag, which must already hold an Integer; a
         * missing tag makes the unboxing fail.
         */
        @Override
        public void onClick(View view) {
            performItemClick((Integer) view.getTag(), view);
        }
    }

    /**
     * Incoming text row: adds a sender label, filled from getReceiverName, above the text and sent
     * time.
     */
    class UserMessageViewHolder extends ViewHolder {

        private TextView tv_sender_name, tv_data, tv_date;

        public UserMessageViewHolder(View view) {
            super(view);
            tv_sender_name = view.findViewById(R.id.tv_sender_name);
            tv_data = view.findViewById(R.id.tv_data);
            tv_date = view.findViewById(R.id.tv_date);
        }

        @Override
        public void setData(int position) {
            if (list == null) return;
            ChatModel model = list.get(position);
            if (model == null) return;
            tv_data.setText(model.getMessage());
            tv_sender_name.setText(model.getReceiverName());
            tv_date.setText(model.getTime(model.getSentTime()));
        }

        @Override
        public void onClick(View view) {
            performItemClick((Integer) view.getTag(), view);
        }
    }

    /**
     * Header row showing the day of the message at the bound position.
     */
    public class DateViewHolder extends ViewHolder {
        public TextView tv_date;

        public DateViewHolder(View view) {
            super(view);
            tv_date = view.findViewById(R.id.tv_date);
        }

        /**
         * Converts the sent date to milliseconds and formats it with
         * XmppUtils.generateChatDateViewString; there is no null check on the list here.
         */
        @Override
        public void setData(int position) {
            ChatModel model = list.get(position);
            tv_date.setText(XmppUtils.generateChatDateViewString(model.getCurrentMills(model.getSentDate())));
        }

        /**
         * Delegates to the no-op base, so tapping a date header does nothing.
         */
        @Override
        public void onClick(View view) {
            super.onClick(view);
        }
    }

    /**
     * Splits first by direction, then by media kind. For example, from_me 1 with image gives 4,
     * and from_me 2 with document gives 9.
     */
    public int getItemMediaType(ChatModel model) {
        MediaType mediaType = model.getMediaType();
        // A from_me value of VIEW_TYPE_MY marks a message sent by this user. Every other value is
        // treated as incoming.
        if (model.getFrom_me() == VIEW_TYPE_MY) {
            return getItemMyMediaType(mediaType);
        } else {
            return getItemUserMediaType(mediaType);
        }
    }

    /**
     * Link messages reuse the plain outgoing text layout, so the link text shows like an ordinary
     * message. Any other kind returns -1. A null media type never reaches here from
     * getItemViewType, which checks for null first.
     */
    public int getItemMyMediaType(MediaType mediaType) {
        if (mediaType == MediaType.image) {
            return VIEW_TYPE_MY_MEDIA_IMAGE;
        } else if (mediaType == MediaType.audio) {
            return VIEW_TYPE_MY_MEDIA_AUDIO;
        } else if (mediaType == MediaType.document) {
            return VIEW_TYPE_MY_MEDIA_DOCUMENT;
        } else if (mediaType == MediaType.video) {
            return VIEW_TYPE_MY_MEDIA_VIDEO;
        } else if (mediaType == MediaType.link) {
            return VIEW_TYPE_MY;
        } else {
            return -1;
        }
    }

    /**
     * Mirror of getItemMyMediaType for incoming messages, returning the USER variants and -1 for
     * unhandled kinds.
     */
    public int getItemUserMediaType(MediaType mediaType) {
        if (mediaType == MediaType.image) {
            return VIEW_TYPE_USER_MEDIA_IMAGE;
        } else if (mediaType == MediaType.audio) {
            return VIEW_TYPE_USER_MEDIA_AUDIO;
        } else if (mediaType == MediaType.document) {
            return VIEW_TYPE_USER_MEDIA_DOCUMENT;
        } else if (mediaType == MediaType.video) {
            return VIEW_TYPE_USER_MEDIA_VIDEO;
        } else if (mediaType == MediaType.link) {
            return VIEW_TYPE_USER;
        } else
            return -1;
    }

    /**
     * Outgoing image row: the message field carries the image URL, loaded through the host
     * activity with a placeholder drawable.
     */
    private class MyImageMessageViewHolder extends ViewHolder {
        private ImageView iv_data;
        private TextView tv_date;

        public MyImageMessageViewHolder(View view) {
            super(view);
            iv_data = view.findViewById(R.id.iv_data);
            tv_date = view.findViewById(R.id.tv_date);
        }

        /**
         * getContext() must be an AppBaseActivity; the cast throws ClassCastException if the
         * adapter runs under any other context.
         */
        @Override
        public void setData(int position) {
            if (list == null) return;
            ChatModel model = list.get(position);
            if (model == null) return;
            String image_url = model.getMessage();
            ((AppBaseActivity) getContext()).loadImage(getContext(), iv_data, null, image_url, R.drawable.image_placeholder);
            tv_date.setText(model.getTime(model.getSentTime()));
        }
    }

    /**
     * Incoming image row: binds the same image URL and sent time as the outgoing row, plus the
     * sender label from getReceiverName.
     */
    private class UserImageMessageViewHolder extends ViewHolder {

        private TextView tv_sender_name, tv_date;
        private ImageView iv_data;

        public UserImageMessageViewHolder(View view) {
            super(view);
            tv_sender_name = view.findViewById(R.id.tv_sender_name);
            iv_data = view.findViewById(R.id.iv_data);
            tv_date = view.findViewById(R.id.tv_date);
        }

        /**
         * Uses the same AppBaseActivity cast as the outgoing image row, so the same context
         * requirement holds.
         */
        @Override
        public void setData(int position) {
            if (list == null) return;
            ChatModel model = list.get(position);

            if (model == null) return;
            String image_url = model.getMessage();
            ((AppBaseActivity) getContext()).loadImage(getContext(), iv_data, null, image_url, R.drawable.image_placeholder);
            tv_date.setText(model.getTime(model.getSentTime()));
            tv_sender_name.setText(model.getReceiverName());
        }
    }

    /**
     * Outgoing audio row; setData fills only the text views from the message's sent time.
     */
    private class MyAudioMessageViewHolder extends ViewHolder {

        private TextView tv_audio_size, tv_time;
        private ImageView iv_media_audio;
        SeekBar sb_audio;
        RelativeLayout rl_mainlayuser_msg;
        LinearLayout rl_audio_img_lay;

        public MyAudioMessageViewHolder(View view) {
            super(view);
            tv_audio_size = view.findViewById(R.id.tv_audio_size);
            tv_time = view.findViewById(R.id.tv_time);
            iv_media_audio = view.findViewById(R.id.iv_media_audio);
            sb_audio = view.findViewById(R.id.sb_audio);
            rl_mainlayuser_msg = view.findViewById(R.id.rl_mainlayuser_msg);
            rl_audio_img_lay = view.findViewById(R.id.rl_audio_img_lay);
        }

        @Override
        public void setData(int position) {
            if (list == null) return;
            ChatModel model = list.get(position);
            if (model == null) return;
            tv_time.setText(model.getTime(model.getSentTime()));
            tv_audio_size.setText(model.getTime(model.getSentTime()));
        }
    }

    /**
     * Incoming audio row; same binding as the outgoing one plus the sender label.
     */
    private class UserAudioMessageViewHolder extends ViewHolder {

        private TextView tv_sender_name, tv_audio_size, tv_time;
        private ImageView iv_media_audio;
        SeekBar sb_audio;
        RelativeLayout rl_mainlayuser_msg;
        LinearLayout rl_audio_img_lay;

        public UserAudioMessageViewHolder(View view) {
            super(view);
            tv_sender_name = view.findViewById(R.id.tv_sender_name);
            tv_audio_size = view.findViewById(R.id.tv_audio_size);
            tv_time = view.findViewById(R.id.tv_time);
            iv_media_audio = view.findViewById(R.id.iv_media_audio);
            sb_audio = view.findViewById(R.id.sb_audio);
            rl_mainlayuser_msg = view.findViewById(R.id.rl_mainlayuser_msg);
            rl_audio_img_lay = view.findViewById(R.id.rl_audio_img_lay);
        }

        @Override
        public void setData(int position) {
            if (list == null) return;
            ChatModel model = list.get(position);

            if (model == null) return;

            tv_time.setText(model.getTime(model.getSentTime()));
            tv_audio_size.setText(model.getTime(model.getSentTime()));
            tv_sender_name.setText(model.getReceiverName());
        }
    }

    /**
     * Outgoing video row; setData sets only the sent time.
     */
    private class MyVideoMessageViewHolder extends ViewHolder {

        private TextView tv_data, tv_time;
        RelativeLayout rl_mainlayuser_msg;

        public MyVideoMessageViewHolder(View view) {
            super(view);
            tv_data = view.findViewById(R.id.tv_data);
            tv_time = view.findViewById(R.id.tv_time);
            rl_mainlayuser_msg = view.findViewById(R.id.rl_mainlayuser_msg);
        }

        @Override
        public void setData(int position) {
            if (list == null) return;
            ChatModel model = list.get(position);
            if (model == null) return;
            tv_time.setText(model.getTime(model.getSentTime()));
        }
    }

    /**
     * Incoming video row; setData sets the sent time and the sender label.
     */
    private class UserVideoMessageViewHolder extends ViewHolder {

        private TextView tv_sender_name, tv_data, tv_time;
        RelativeLayout rl_mainlayuser_msg;

        public UserVideoMessageViewHolder(View view) {
            super(view);
            tv_sender_name = view.findViewById(R.id.tv_sender_name);
            tv_data = view.findViewById(R.id.tv_data);
            tv_time = view.findViewById(R.id.tv_time);
            rl_mainlayuser_msg = view.findViewById(R.id.rl_mainlayuser_msg);
        }

        @Override
        public void setData(int position) {
            if (list == null) return;
            ChatModel model = list.get(position);

            if (model == null) return;

            tv_time.setText(model.getTime(model.getSentTime()));
            tv_sender_name.setText(model.getReceiverName());
        }
    }

    /**
     * Outgoing document row: shows the file name derived from the message and an icon chosen from
     * the message type.
     */
    private class MyDocumentMessageViewHolder extends ViewHolder {

        private ImageView iv_doc_type;
        private TextView tv_doc_name, tv_size_ext, tv_time;
        private RelativeLayout rl_mainlayuser_msg;

        public MyDocumentMessageViewHolder(View view) {
            super(view);
            rl_mainlayuser_msg = view.findViewById(R.id.rl_mainlayuser_msg);
            iv_doc_type = view.findViewById(R.id.iv_doc_type);
            tv_doc_name = view.findViewById(R.id.tv_doc_name);
            tv_size_ext = view.findViewById(R.id.tv_size_ext);
            tv_time = view.findViewById(R.id.tv_time);
            // setData never touches tv_size_ext, so the state applied here at creation is what
            // every bind of this holder shows.
            updateViewVisibitity(tv_size_ext, View.INVISIBLE);
        }

        @Override
        public void setData(int position) {
            if (list == null) return;
            ChatModel model = list.get(position);

            if (model == null) return;
            tv_time.setText(model.getTime(model.getSentTime()));
            // getFileName receives the message field, which for documents holds the file reference
            // the name is taken from.
            tv_doc_name.setText(model.getFileName(model.getMessage()));

            // Matching is case-insensitive, so "PDF" and "pdf" both pick the pdf icon; doc and
            // docx share one icon, and any unlisted type gets the generic icon. getMessageType
            // must not be null, or equalsIgnoreCase throws NullPointerException.
            String media_type = model.getMessageType();
            if (media_type.equalsIgnoreCase("pdf"))
                iv_doc_type.setImageResource(R.drawable.icon_doc_pdf);
            else if (media_type.equalsIgnoreCase("ppt"))
                iv_doc_type.setImageResource(R.drawable.icon_doc_ppt);
            else if (media_type.equalsIgnoreCase("txt"))
                iv_doc_type.setImageResource(R.drawable.icon_doc_txt);
            else if (media_type.equalsIgnoreCase("xls"))
                iv_doc_type.setImageResource(R.drawable.icon_doc_xls);
            else if (media_type.equalsIgnoreCase("doc"))
                iv_doc_type.setImageResource(R.drawable.icon_doc_doc);
            else if (media_type.equalsIgnoreCase("docx"))
                iv_doc_type.setImageResource(R.drawable.icon_doc_doc);
            else
                iv_doc_type.setImageResource(R.drawable.icon_doc_other);
        }
    }

    /**
     * Incoming document row; same name and icon logic as the outgoing one plus the sender label.
     */
    private class UserDocumentMessageViewHolder extends ViewHolder {
        private TextView tv_sender_name, tv_doc_name, tv_size_ext, tv_time;
        private RelativeLayout rl_mainlayuser_msg;
        private ImageView iv_doc_type;

        public UserDocumentMessageViewHolder(View view) {
            super(view);
            tv_sender_name = view.findViewById(R.id.tv_sender_name);
            rl_mainlayuser_msg = view.findViewById(R.id.rl_mainlayuser_msg);
            iv_doc_type = view.findViewById(R.id.iv_doc_type);
            tv_doc_name = view.findViewById(R.id.tv_doc_name);
            tv_size_ext = view.findViewById(R.id.tv_size_ext);
            tv_time = view.findViewById(R.id.tv_time);
            // As in the outgoing holder, setData never changes tv_size_ext, so it keeps the state
            // set here.
            updateViewVisibitity(tv_size_ext, View.INVISIBLE);
        }

        @Override
        public void setData(int position) {
            if (list == null) return;
            ChatModel model = list.get(position);
            if (model == null) return;
            tv_sender_name.setText(model.getReceiverName());
            tv_time.setText(model.getTime(model.getSentTime()));
            tv_doc_name.setText(model.getFileName(model.getMessage()));

            // Same case-insensitive icon choice as the outgoing holder; the two chains must stay
            // in step so both directions show matching icons.
            String media_type = model.getMessageType();
            if (media_type.equalsIgnoreCase("pdf"))
                iv_doc_type.setImageResource(R.drawable.icon_doc_pdf);
            else if (media_type.equalsIgnoreCase("ppt"))
                iv_doc_type.setImageResource(R.drawable.icon_doc_ppt);
            else if (media_type.equalsIgnoreCase("txt"))
                iv_doc_type.setImageResource(R.drawable.icon_doc_txt);
            else if (media_type.equalsIgnoreCase("xls"))
                iv_doc_type.setImageResource(R.drawable.icon_doc_xls);
            else if (media_type.equalsIgnoreCase("doc"))
                iv_doc_type.setImageResource(R.drawable.icon_doc_doc);
            else if (media_type.equalsIgnoreCase("docx"))
                iv_doc_type.setImageResource(R.drawable.icon_doc_doc);
            else
                iv_doc_type.setImageResource(R.drawable.icon_doc_other);
        }
    }
}

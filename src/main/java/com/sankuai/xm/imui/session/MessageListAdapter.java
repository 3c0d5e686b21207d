/*
 * Binds the presenter's session message list to a list-style BaseAdapter and builds one message
 * view per row through MsgViewFactory. The constructor numbers every view type. Each non-general
 * base type gets a consecutive index, and the sub-types reported by the general adapter get
 * indexes after them. Every index is multiplied by three and offset by message status, and the
 * resulting ids serve both getItemViewType and the check for whether a recycled view can be
 * reused. getView creates views on demand and substitutes the unknown view when a type is
 * unsupported. In that case it may replace the row's message in the shared list with an
 * UnknownMessage copy.
 */
package com.sankuai.xm.imui.session;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.UnknownMessage;
import com.sankuai.xm.imui.common.processors.EmotionProcessor;
import com.sankuai.xm.imui.common.processors.MarkupParser;
import com.sankuai.xm.imui.common.processors.ProcessorFactory;
import com.sankuai.xm.imui.session.entity.SessionMessage;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.presenter.MessagePresenter;
import com.sankuai.xm.imui.session.view.AudioMsgView;
import com.sankuai.xm.imui.session.view.BaseCommonView;
import com.sankuai.xm.imui.session.view.EmotionMsgView;
import com.sankuai.xm.imui.session.view.ImageMsgView;
import com.sankuai.xm.imui.session.view.MsgViewFactory;
import com.sankuai.xm.imui.session.view.MsgViewType;
import com.sankuai.xm.imui.session.view.UnknownMsgView;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.IGeneralMsgAdapter;
import com.sankuai.xm.imui.session.view.adapter.IUnknownMsgAdapter;

import java.util.List;
import java.util.Set;

/**
 * 消息列表Adapter
 * {@link com.sankuai.xm.imui.session.entity.SessionParams}
 * {@link com.sankuai.xm.imui.session.view.MsgViewFactory}
 * {@code MessageListAdapter}
 */
public class MessageListAdapter extends BaseAdapter {

    /**
     * The same list object the presenter returns; wrapUnknownMessage writes replacements into it
     * by position, so the presenter sees them too.
     */
    private List<SessionMessage> messages;

    private SessionContract.SessionPresenter sessionPresenter;
    private MessagePresenter messagePresenter;
    private SessionContract.SessionView sessionView;
    /**
     * Set only when the extra adapter for GENERAL implements IGeneralMsgAdapter; while it is null,
     * every general message falls back to the unknown view type.
     */
    private IGeneralMsgAdapter generalAdapter;
    private Context context;

    // view type -> indexes
    private SparseIntArray extraTypeIndexes = new SparseIntArray();
    /**
     * Maps each base view type except GENERAL to its order in MsgViewType.ALL_VIEW_TYPES, counted
     * without GENERAL; extraTypeIndexes numbers general sub-types the same way, and the two sizes
     * together feed getViewTypeCount.
     */
    private SparseIntArray baseTypeIndexes = new SparseIntArray();

    public MessageListAdapter(Context context, SessionContract.SessionPresenter sessionPresenter,
            MessagePresenter messagePresenter) {
        super();
        this.context = context;
        this.sessionPresenter = sessionPresenter;
        this.messagePresenter = messagePresenter;
        this.messages = sessionPresenter.getMessages();
        this.sessionView = sessionPresenter.getView();

        int index = 0;
        // build type indexes, skipping the general message type (16)
        for (int msgViewType : MsgViewType.ALL_VIEW_TYPES) {
            if (msgViewType == MsgViewType.GENERAL) {
                continue;
            }
            baseTypeIndexes.put(msgViewType, index++);
        }

        index = 0;
        // Extra indexes are built only for a general adapter; without one, extraTypeIndexes stays
        // empty and adds no view types.
        IExtraAdapter extraAdapter = sessionView.getMsgViewAdapter().getExtraAdapter(MsgViewType.GENERAL);
        if (extraAdapter instanceof IGeneralMsgAdapter) {
            generalAdapter = (IGeneralMsgAdapter) extraAdapter;
            Set<Integer> types = generalAdapter.getViewTypes();
            if (types != null) {
                for (Integer viewType : types) {
                    extraTypeIndexes.put(viewType, index++);
                }
            } else {
                // With no declared sub-types, a single placeholder entry reserves one slot, and
                // getMessageViewType then uses index 0 for every general message because the size
                // is not above 1.
                extraTypeIndexes.put(0, 0);
            }
        }
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessageAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SessionMessage message = messages.get(position);
        if (message == null) {
            return convertView;
        }

        BaseCommonView baseCommonView = null;
        // A recycled view is reused only when it already holds a message whose computed view type,
        // including the status offset, equals that of the new message; otherwise a fresh view is
        // built.
        if (convertView instanceof BaseCommonView) {
            baseCommonView = (BaseCommonView) convertView;
            if (baseCommonView.getMessage() == null ||
                getMessageViewType(baseCommonView.getMessage()) != getMessageViewType(message)) {
                baseCommonView = null;
            }
        }

        if (baseCommonView == null) {
            // Starts from the raw message's base type; the two checks below may replace it with
            // UNKNOWN.
            int msgViewType = MsgViewType.getMsgViewType(message.getRawMessage());

            // create msg view; 18 is the unknown message view type
            if (getMessageViewType(message) / 3 == baseTypeIndexes.get(MsgViewType.UNKNOWN)) {
                msgViewType = MsgViewType.UNKNOWN;
            }

            SessionConfigProvider sessionConfigProvider = SessionConfigProvider.getInstance(context);
            SessionParams sessionParams = null;
            if (sessionConfigProvider != null) {
                sessionParams = sessionConfigProvider.getSessionParams();
            }
            // A missing config provider or missing params allows every type; only a message type
            // the params report as unsupported is downgraded to the unknown view.
            if (sessionParams == null || sessionParams.isMsgTypeSupported(message.getRawMessage().getMsgType())) {
                // 类型已注册
            } else {
                msgViewType = MsgViewType.UNKNOWN;
            }
            IExtraAdapter extraAdapter = sessionView.getMsgViewAdapter().getExtraAdapter(msgViewType);
            baseCommonView = MsgViewFactory.createView(context, msgViewType, extraAdapter, true);
            // The factory can return an unknown view for another requested type; such a view gets
            // the UNKNOWN extra adapter instead of the one fetched for the original type.
            if (baseCommonView instanceof UnknownMsgView && !(extraAdapter instanceof IUnknownMsgAdapter)) {
                extraAdapter = sessionView.getMsgViewAdapter().getExtraAdapter(MsgViewType.UNKNOWN);
            }

            // Runs before init so that the new view is initialised with the wrapped message rather
            // than the original one.
            message = wrapUnknownMessage(baseCommonView, message, position);

            // create and set markup parser
            MarkupParser parser = new MarkupParser();
            EmotionProcessor processor = sessionView.getSendPanel().getEmotionProcessor();
            if (processor == null) {
                // Falls back to the shared ProcessorFactory processor when the send panel has
                // none; the same processor serves the markup parser and, for emotion views, the
                // view itself.
                processor = ProcessorFactory.getInstance().getEmotionProcessor(context);
            }
            parser.addProcessor(processor);

            if (baseCommonView instanceof EmotionMsgView) {
                ((EmotionMsgView) baseCommonView).setEmotionProcessor(processor);
            } else if (baseCommonView instanceof AudioMsgView) {
                ((AudioMsgView) baseCommonView).setPresenter(messagePresenter);
            } else if (baseCommonView instanceof ImageMsgView) {
                ((ImageMsgView) baseCommonView).setPresenter(sessionPresenter);
            }
            baseCommonView.setMarkupParser(parser);
            baseCommonView.init(message, sessionView.getMsgViewAdapter().getCommonAdapter(), extraAdapter);
        }

        // set chat message
        SessionMessage sessionMessage = wrapUnknownMessage(baseCommonView, message, position);
        baseCommonView.setShowTimeStamp(shouldShowTimeStamp(sessionMessage, position));
        baseCommonView.setMessage(sessionMessage);
        return baseCommonView;
    }

    @Override
    public int getViewTypeCount() {
        // each type has three status variants
        return (baseTypeIndexes.size() + extraTypeIndexes.size()) * 3;
    }

    @Override
    public int getItemViewType(int position) {
        return getMessageViewType(getMessageAt(position));
    }

    public SessionMessage getMessageAt(int postion) {
        return messages.get(postion);
    }

    private SessionMessage wrapUnknownMessage(BaseCommonView baseCommonView, SessionMessage message, int position) {
        // Turns a non-unknown raw message shown in an unknown view into an UnknownMessage copy,
        // rebuilds it through the presenter, stores it at the same position and calls
        // notifyDataSetChanged; an already wrapped message passes through unchanged.
        if (baseCommonView instanceof UnknownMsgView &&
            !(message.getRawMessage() instanceof UnknownMessage)) {
            // wrap unknown message as available message
            UnknownMessage unknownMessage = new UnknownMessage();
            unknownMessage.copyFrom(message.getRawMessage());
            message = sessionPresenter.buildMessage(unknownMessage);
            messages.set(position, message);
            notifyDataSetChanged();
        }
        return message;
    }

    private int getMessageViewType(SessionMessage message) {
        // get base type
        int baseType = MsgViewType.getMsgViewType(message.getRawMessage());
        if (baseType == MsgViewType.GENERAL) {
            // get type id from general adapter
            if (generalAdapter != null) {
                int type = generalAdapter.getViewType((GeneralMessage) message.getRawMessage());

                // With at most one extra entry the sub-type is ignored and index 0 is used;
                // otherwise an unlisted sub-type gives -1 and falls through to UNKNOWN.
                int index = extraTypeIndexes.size() > 1 ? extraTypeIndexes.get(type, -1) : 0;
                if (index >= 0) {
                    int viewTypeIndex = baseTypeIndexes.size() + index;
                    // Example: 10 base types, sub-type index 1 and status 3 give (10 + 1) * 3 + 2
                    // = 35, so general ids always come after every base id.
                    int viewType = viewTypeIndex * 3;

                    int status = message.getStatus();
                    switch (status) {
                        case 2:
                            viewType += 1;
                            break;
                        case 3:
                            viewType += 2;
                            break;
                        default:
                            viewType += 0;
                            break;
                    }
                    return viewType;
                }
            }
            // no extra type index found, fall back to the unknown message type
            baseType = MsgViewType.UNKNOWN;
        }

        // get base type index
        int typeIndex = baseTypeIndexes.get(baseType) * 3;

        // status factor
        int status = message.getStatus();
        // Statuses other than 2 and 3 share offset 0 and therefore share one view variant; a base
        // type missing from the map reads as index 0 from SparseIntArray.
        switch (status) {
            case 2:
                typeIndex += 1;
                break;
            case 3:
                typeIndex += 2;
                break;
            default:
                typeIndex += 0;
                break;
        }
        return typeIndex;
    }

    private boolean shouldShowTimeStamp(SessionMessage message, int position) {
        if (message == null || position >= messages.size() || position < 0) {
            return false;
        }
        // The first row always shows its time.
        if (position < 1) {
            return true;
        }

        // show the time stamp when more than three minutes passed since the previous message
        SessionMessage preMessage = getMessageAt(position - 1);
        // The gap must exceed the limit strictly: a gap of exactly 180000 ms hides the time and
        // 180001 ms shows it; a null previous message also shows it.
        return preMessage == null || ((message.getTimestamp() -
                preMessage.getTimestamp()) > 180000L);
    }

}

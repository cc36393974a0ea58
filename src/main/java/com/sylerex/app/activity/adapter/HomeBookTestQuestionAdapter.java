/*
 * Feeds a list of questions to an ExpandableListView. Each group row shows the question number,
 * the title and a 单选 or 多选 label, and each child row shows the text of one answer. Child counts
 * and children come from the question bean through getChildConunt and getChildItem, so the adapter
 * keeps no state per answer. Ids are plain positions and hasStableIds is false, so the list does
 * not keep state by id when the data changes.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sylerex.app.R;
import com.sylerex.app.entity.HomeBookTestQuestionTestBean;
import com.sylerex.app.entity.HomeBookTestQuestionTestBeanContent;

import java.util.ArrayList;

/**
 * Quiz list: each group is a question (title and single/multiple choice), its children are the
 * answer options. Clicks are handled by the activity.
 */
public class HomeBookTestQuestionAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<HomeBookTestQuestionTestBean> questions;

    public HomeBookTestQuestionAdapter(Context context, ArrayList<HomeBookTestQuestionTestBean> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getGroupCount() {
        return questions.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Must agree with getChildItem, because every childPosition below this count is passed to
        // getChild.
        return questions.get(groupPosition).getChildConunt();
    }

    @Override
    public HomeBookTestQuestionTestBean getGroup(int groupPosition) {
        return questions.get(groupPosition);
    }

    @Override
    public HomeBookTestQuestionTestBeanContent getChild(int groupPosition, int childPosition) {
        return questions.get(groupPosition).getChildItem(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are unique only within their group; for example, the first answer of every
        // question has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // False because the ids are positions, not tied to questions, so they cannot be used to
        // restore state.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            // Inflated with the parent and attachToRoot false, so the row keeps its layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_book_test_question_group, parent, false);
            holder.tvQuestionTitle = convertView.findViewById(R.id.tv_test_question_title);
            holder.tvQuestionType = convertView.findViewById(R.id.tv_test_question_type);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        HomeBookTestQuestionTestBean question = getGroup(groupPosition);
        // Numbering starts at one: group 0 shows as "1.Title" and group 2 as "3.Title".
        holder.tvQuestionTitle.setText((groupPosition + 1) + "." + question.getQuestionTitle());
        // isSingleChoice picks the label, and any question that is not single choice is shown as
        // 多选.
        holder.tvQuestionType.setText(question.isSingleChoice() ? "单选" : "多选");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_book_test_question_child, parent, false);
            holder.tvAnswerContent = convertView.findViewById(R.id.tv_test_answer_content);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Set on every bind, because a recycled child view may have shown another question's
        // answer.
        holder.tvAnswerContent.setText(getChild(groupPosition, childPosition).getAnswerContent());
        return convertView;
    }

    /**
     * Answers must be selectable, or the list never reports child clicks to the activity.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        TextView tvQuestionTitle;
        TextView tvQuestionType;
    }

    class ChildViewHolder {
        TextView tvAnswerContent;
    }
}

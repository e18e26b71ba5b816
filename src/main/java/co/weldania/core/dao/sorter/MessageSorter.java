/*
 * Orders Messages by date: newest first by default, or oldest first when constructed with
 * ORDER_TYPE_ASC. A null message sorts before any non-null one in ascending order and after it in
 * descending order.
 */
package co.weldania.core.dao.sorter;

import co.weldania.core.dao.Message;

import java.util.Comparator;

public class MessageSorter implements Comparator<Message> {
    public static final int ORDER_TYPE_ASC = 0;
    public static final int ORDER_TYPE_DESC = 1;
    
    /**
     * Any value other than ORDER_TYPE_ASC gives descending order, not only ORDER_TYPE_DESC.
     */
    private int order = ORDER_TYPE_DESC;

    public MessageSorter() {
    }

    public MessageSorter(int order) {
        this.order = order;
    }
    
    @Override
    public int compare(Message m1, Message m2) {
        if(order == ORDER_TYPE_ASC) {
            if (m1 != null && m2 != null) {
                m1.getDate().toDate();
                m2.getDate().toDate();
                return m1.getDate().toDate().compareTo(m2.getDate().toDate());
            } else {
                return m1 == m2 ? 0 : (m1 == null ? -1 : 1);
            }
        }
        else {
            if (m1 != null && m2 != null) {
                m1.getDate().toDate();
                m2.getDate().toDate();
                // Swapping the operands reverses the date order.
                return m2.getDate().toDate().compareTo(m1.getDate().toDate());
            } else {
                return m1 == m2 ? 0 : (m1 == null ? 1 : -1);
            }
        }
    }
}

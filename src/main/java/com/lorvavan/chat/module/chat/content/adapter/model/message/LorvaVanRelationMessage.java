/*
 * Relation message adding anchor jid, relation, title and a pop flag to translatable text.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

public class LorvaVanRelationMessage extends TranslatableBaseMessage {
    public String textAction;

    public String anchorJid = null;
    public String relation = null;
    public String title = null;
    public boolean isPop = false;

    @Override
    public String toString() {
        // textAction is left out; the super part prints the class name and hex hashCode, since
        // neither parent overrides toString.
        return "LorvaVanRelationMessage{" +
                "anchorJid='" + anchorJid + '\'' +
                ", relation='" + relation + '\'' +
                ", title='" + title + '\'' +
                ", isPop=" + isPop +
                "\n super = " + super.toString() + "}";
    }
}

/*
 * Eleven colour entries with codes 0 to 10 in declaration order, each pairing the code with a
 * colour resource.
 */
package app.ticket;

import jp.co.norladex.elnolio.R;

/**
 * Card theme colours of the ticket-use screen by the ticket's background colour index
 * (TicketUse.getBackgroundColor()); TicketUseViewModel.themeResourceFor picks the first entry whose
 * code matches. Index 10 is the light theme, on which TicketUseObserver draws black text.
 */
public enum StatusColor {
    DEFAULT(0, R.color.ticket_theme_0),
    RED(1, R.color.ticket_theme_1),
    ORANGE(2, R.color.ticket_theme_2),
    YELLOW(3, R.color.ticket_theme_3),
    GREEN(4, R.color.ticket_theme_4),
    TEAL(5, R.color.ticket_theme_5),
    BLUE(6, R.color.ticket_theme_6),
    NAVY(7, R.color.ticket_theme_7),
    PURPLE(8, R.color.ticket_theme_8),
    PINK(9, R.color.ticket_theme_9),
    LIGHT(10, R.color.ticket_theme_10);

    /**
     * Codes are unique and equal to ordinal(), so code n is values()[n] for n from 0 to 10; an
     * index outside that range matches no entry.
     */
    public final int code;
    public final int colorRes;

    StatusColor(int code, int colorRes) {
        this.code = code;
        this.colorRes = colorRes;
    }
}

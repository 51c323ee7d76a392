/*
 * Row data for one recipient, with a selected flag that can change. Recipients sort selected
 * first, then by higher rank, then by username ignoring case.
 */
package com.dalrifen.supe.ui.sendmessage.chooserecipients;

public class RecipientViewModel implements Comparable {
    private long id;
    private String username;
    private boolean selected;
    private String description;
    private String avatarUrl;
    private String diamondsEarnings;
    private int rank;

    /**
     * Implements the raw Comparable, so the argument is cast, and comparing with anything other
     * than a RecipientViewModel throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return compareRecipients((RecipientViewModel) o);
    }

    public RecipientViewModel(long id, String username, boolean selected, String description, String avatarUrl, String diamondsEarnings, int rank) {
        this.id = id;
        this.username = username;
        this.selected = selected;
        this.description = description;
        this.avatarUrl = avatarUrl;
        this.diamondsEarnings = diamondsEarnings;
        this.rank = rank;
    }

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDescription() { return description; }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDiamondsEarnings() {
        return diamondsEarnings;
    }

    public int compareRecipients(RecipientViewModel o) {
        // Arguments are reversed so that true sorts before false. If this is selected and o is
        // not, Boolean.compare(false, true) gives -1, which puts this first.
        int compareSelected = Boolean.compare(o.isSelected(), this.isSelected());
        if(compareSelected == 0) {
            // Reversed again for descending rank: when both have the same selection, rank 9 comes
            // before rank 2.
            int compareRank = Integer.compare (o.rank, this.rank);
            if(compareRank == 0) {
                // Reached only when selection and rank are both equal.
                return this.getUsername().compareToIgnoreCase(o.getUsername());
            }
            return compareRank;
        }
        return compareSelected;
    }
}

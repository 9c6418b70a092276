/*
 * Holds one gift listing's game, gift and score details behind private fields with paired getters
 * and setters. Game and gift ids and novice_num are strings, while score, score_type, surplus,
 * already and receive are ints that read as zero until set. Unlike the Dujia and Tequan beans,
 * surplus is an int here, so shared handling must convert between the two forms.
 */
package com.elnoren.bean;

public class HomeGiftJinriBean {

    /**
     * game_id and gift_id are strings, so numeric comparison needs parsing first.
     */
    private String game_id;
    private String game_name;
    private String gift_name;
    private String gift_id;
    private String novice_type;
    private int score_type;
    private String novice_num;
    private int score;
    private String icon_url;
    /**
     * surplus, already and receive share one declaration; surplus is an int here, but a String in
     * HomeGiftDujiaBean and HomeGiftTequanBean.
     */
    private int surplus, already,receive;


    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getNovice_type() {
        return novice_type;
    }

    public void setNovice_type(String novice_type) {
        this.novice_type = novice_type;
    }

    public int getScore_type() {
        return score_type;
    }

    public void setScore_type(int score_type) {
        this.score_type = score_type;
    }

    public String getNovice_num() {
        return novice_num;
    }

    public void setNovice_num(String novice_num) {
        this.novice_num = novice_num;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    /**
     * Returns 0 when surplus was never set, which cannot be told apart from a real zero remaining.
     */
    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }


    public int getAlready() {
        return already;
    }

    public void setAlready(int already) {
        this.already = already;
    }

    /**
     * Plain read of receive; 0 when unset.
     */
    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }
}

/*
 * Plain holder for one country's display data, with public, mutable fields that the constructor
 * sets in declaration order. Arguments one to seven are all Strings, so swapping two of them still
 * compiles, and only the displayed text would be wrong.
 */
package app.country.ui;

/**
 * one row of the country list: the seven texts and the three drawable ids of one country
 */
public class Country {

    public String rank;
    public String name;
    public String population;
    public String space;
    public String history;
    public String gdp;
    public String money;
    /**
     * The flag, gerb and map fields are drawable resource ids, not images.
     */
    public int flag;
    public int gerb;
    public int map;

    public Country(String rank, String name, String population, String space, String history, String gdp, String money, int flag, int gerb, int map) {
        this.rank = rank;
        this.name = name;
        this.population = population;
        this.space = space;
        this.history = history;
        this.gdp = gdp;
        this.money = money;
        this.flag = flag;
        this.gerb = gerb;
        this.map = map;
    }
}

/*
 * Process-wide list of signal readings, each an Item holding a level and a Wi-Fi flag, kept in the
 * order they were added. Building the shared instance also starts a Contador, whose ticks reach
 * the listener registered here. Readers can take all readings, or only the Wi-Fi or only the
 * cellular ones.
 */
package com.galsavik.signal.utils;

import com.galsavik.signal.interfaces.OnContadorInterface;
import com.galsavik.signal.models.Item;

import java.util.ArrayList;

public class History {
    private static History INSTANCE=null;

    /**
     * Builds the instance on the first call, and each later call returns that same object.
     */
    public static History getInstace(){
        if(INSTANCE==null){
            INSTANCE= new History();
        }
        return INSTANCE;
    }
    private ArrayList<Item> histories = new ArrayList<>();
    private Contador contador = new Contador();

    /**
     * The constructor is public, so each new History() gets its own list and starts another
     * counter thread.
     */
    public History() {
        contador.iniciar();
    }
    public void add(int level, boolean wifi){
        histories.add(new Item(level, wifi));
    }

    /**
     * Returns the live list, so a caller's changes to it also change this history.
     */
    public ArrayList<Item> getHistories() {
        return histories;
    }
    /**
     * Throws IndexOutOfBoundsException unless 0 <= i < size().
     */
    public Item get(int i){
        return histories.get(i);
    }
    public int size(){
        return histories.size();
    }
    public void setOnContadorListener(OnContadorInterface onContadorInterface){
        this.contador.setOnContadorInterface(onContadorInterface);
    }
    public void removeContadorListener(){
        this.contador.removeOnContadorListener();
    }
    /**
     * Copies matching items into a new list and keeps their order; with readings [wifi, cell,
     * wifi] and wifi=true it returns the first and third.
     */
    public ArrayList<Item> getPartial(boolean wifi){
        ArrayList<Item> items = new ArrayList<>();
        for (int i = 0; i < histories.size(); i++) {
            if (histories.get(i).isWifi()==wifi){
                items.add(histories.get(i));
            }
        }
        return items;
    }
    public ArrayList<Item> getWifi(){
        return getPartial(true);
    }
    public ArrayList<Item> getSignal(){
        return getPartial(false);
    }
}

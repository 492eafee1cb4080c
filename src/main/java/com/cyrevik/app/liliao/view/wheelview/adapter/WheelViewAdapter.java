package com.cyrevik.app.liliao.view.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    /**
     * Возвращает количество элементов для прокрутки
     *
     * @return количество элементов
     */
    public int getItemsCount();

    /**
     * Возвращает представление для определенного элемента прокрутки
     *
     * @param index
     *             номер элемента
     * @param convertView
     *            переиспользованное представление или
     *            <i>null<i>
     * @param parent
     *            родитель
     *
     * @return представление, соответствующее элементу
     */
    public View getItem(int index, View convertView, ViewGroup parent);
    
    /**
     * Возвращает представление для пустого элемента прокрутки
     *
     * @param convertView
     *            переиспользованное представление или
     *            <i>null<i>
     * @param parent
     *            родитель
     *
     * @return представление, соответствующее элементу
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Регистрация наблюдателя данных
     *
     * @param observer
     *            наблюдатель данных
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Снятие регистрации наблюдателя данных
     *
     * @param observer
     *            наблюдатель данных
     */
    public void unregisterDataSetObserver(DataSetObserver observer);

}

/*
 * Holds one untyped value and reads it, through casts, as the item list or the producer that the
 * implemented interfaces need.
 */
package wrapper;

import data.DataSource;

import java.util.List;

import app.setup.AssetPackLoader;

import asset.Asset;

import payload.Payload;

import update.UpdateStrategy;
import update.UniformUpdate;
import update.VaryingUpdate;

import binding.AdBase;
import binding.ColorItemBindingBase;

import editor.EditorHomeBindingBase;

import producer.Producer;

public class ListWrapper implements EditorHomeBindingBase, Producer {
    public Object value;
    public ListWrapper(DataSource list) {
        value = list;
    }

    public ListWrapper(Object valuez) {
        value = valuez;
    }
    public ListWrapper(AssetPackLoader valueList) {
        value = valueList;
    }
    public ListWrapper() {
    }

    @Override
    public final List getItems() {
        return (List) value;
    }

    public final void setValue(Payload value) {
        this.value = value;
    }

    @Override
    public final UpdateStrategy createUpdateStrategy() {
        // The first item's isUniform picks UniformUpdate or VaryingUpdate; an empty list throws
        // IndexOutOfBoundsException from get(0).
        return (((Asset) ((List) value).get(0)).isUniform() ? new UniformUpdate((List) value) : new VaryingUpdate((List) value));
    }

    @Override
    public final Object produce() {
        // The inner producer's result must be a ColorItemBindingBase, which gets wrapped in a new
        // AdBase.
        Object produced =  ((Producer) value).produce();
        return (new AdBase((ColorItemBindingBase) produced));
    }

    @Override
    public final boolean isSingleUniform() {
        // Size is checked first, so an empty list gives false without reaching get(0); a list of
        // one uniform asset gives true.
        return ((List) value).size() == 1 && ((Asset) ((List) value).get(0)).isUniform();
    }
}

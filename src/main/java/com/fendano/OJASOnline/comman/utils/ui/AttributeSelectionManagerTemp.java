package com.fendano.OJASOnline.comman.utils.ui;

import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.vos.AttributeVO;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.SubAttributeVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the choice of a configurable product's attributes (size, colour, ...). Each attribute has its
 * adapter of options (HorizontalListAdapterAttribute); a tap on an option comes here. An option is
 * available while some package (variant) has it together with the options chosen for the other
 * attributes. Once every attribute has a choice, the matching package is the selected one: it is set
 * on the product and the listener is told its unique id.
 */
public class AttributeSelectionManagerTemp {

    public interface OnAttributeChangeListener {
        void onAttributeChanged(String selectedPackageId);
    }

    private OnAttributeChangeListener mListener;
    private ArrayList<PackageVO> mPackageVOs;
    private ArrayList<AttributeVO> mAttributeVOs;
    private ProductDetailVO mProductDetailVO;
    private ArrayList<HorizontalListAdapterAttribute> mAdapters = new ArrayList<>(0);
    /* attribute key -> chosen option */
    private HashMap<String, SubAttributeVO> mSelectedAttributes = new HashMap<>(0);

    public AttributeSelectionManagerTemp(OnAttributeChangeListener listener, ArrayList<PackageVO> packageVOs,
                                         ArrayList<AttributeVO> attributeVOs, ProductDetailVO productDetailVO) {
        mListener = listener;
        mPackageVOs = packageVOs;
        mAttributeVOs = attributeVOs;
        mProductDetailVO = productDetailVO;
    }

    public void addAdapter(HorizontalListAdapterAttribute adapter) {
        mAdapters.add(adapter);
        updateAdapter(adapter);
    }

    /**
     * Chooses all the options of one package (its attribute map: attribute key -> option)
     */
    public void setInitialPackage(HashMap<String, SubAttributeVO> attributeMap) {
        mSelectedAttributes.clear();
        if (attributeMap != null) {
            mSelectedAttributes.putAll(attributeMap);
        }
        onSelectionChanged();
    }

    /**
     * An option was tapped: it becomes the choice for its attribute; the choices of the other
     * attributes that no package has together with it are dropped.
     */
    void selectAttribute(String attributeKey, SubAttributeVO subAttributeVO) {
        Utility.debugger("jvs attribute selected..." + attributeKey + " : " + subAttributeVO.getId());
        HashMap<String, SubAttributeVO> previous = new HashMap<>(mSelectedAttributes);
        mSelectedAttributes.clear();
        mSelectedAttributes.put(attributeKey, subAttributeVO);
        for (AttributeVO attributeVO : mAttributeVOs) {
            String key = attributeVO.getKey();
            if (key.equals(attributeKey) || previous.get(key) == null) {
                continue;
            }
            mSelectedAttributes.put(key, previous.get(key));
            if (findPackage(null) == null) {
                mSelectedAttributes.remove(key);
            }
        }
        onSelectionChanged();
    }

    private void onSelectionChanged() {
        for (HorizontalListAdapterAttribute adapter : mAdapters) {
            updateAdapter(adapter);
        }
        if (mSelectedAttributes.size() < mAttributeVOs.size()) {
            return;
        }
        PackageVO packageVO = findPackage(null);
        if (packageVO == null) {
            return;
        }
        String attributeString = "";
        for (AttributeVO attributeVO : mAttributeVOs) {
            SubAttributeVO chosen = mSelectedAttributes.get(attributeVO.getKey());
            if (chosen != null) {
                attributeString += (attributeString.equalsIgnoreCase("") ? "" : " - ") + chosen.getTitle();
            }
        }
        Utility.debugger("jvs attribute package selected..." + packageVO.getUniqueID() + " " + attributeString);
        mProductDetailVO.setSelectedPakageId(packageVO.getUniqueID());
        mProductDetailVO.setSelectedPackagePrice(packageVO.getPackagePrice());
        mProductDetailVO.setSelectedPackageString(attributeString);
        mListener.onAttributeChanged(packageVO.getUniqueID());
    }

    /** Marks each option of the adapter's attribute as chosen or not, and available or not */
    private void updateAdapter(HorizontalListAdapterAttribute adapter) {
        String key = adapter.getAttributeKey();
        SubAttributeVO chosen = mSelectedAttributes.get(key);
        for (int i = 0; i < adapter.getCount(); i++) {
            SubAttributeVO option = adapter.getItem(i);
            option.setIsSelected(chosen != null && chosen.getId().equals(option.getId()));
            option.setIsAvailable(isAvailable(key, option));
        }
        adapter.refresh();
    }

    /** Whether some package has this option together with the choices of the other attributes */
    private boolean isAvailable(String key, SubAttributeVO option) {
        for (PackageVO packageVO : mPackageVOs) {
            if (packageVO.getAttributeMap() == null || !matches(packageVO, key)) {
                continue;
            }
            SubAttributeVO own = packageVO.getAttributeMap().get(key);
            if (own != null && own.getId().equals(option.getId())) {
                return true;
            }
        }
        return false;
    }

    /** The first package that has all the chosen options (those of skipKey left out) */
    private PackageVO findPackage(String skipKey) {
        for (PackageVO packageVO : mPackageVOs) {
            if (packageVO.getAttributeMap() != null && matches(packageVO, skipKey)) {
                return packageVO;
            }
        }
        return null;
    }

    private boolean matches(PackageVO packageVO, String skipKey) {
        for (Map.Entry<String, SubAttributeVO> entry : mSelectedAttributes.entrySet()) {
            if (entry.getKey().equals(skipKey)) {
                continue;
            }
            SubAttributeVO own = packageVO.getAttributeMap().get(entry.getKey());
            if (own == null || !own.getId().equals(entry.getValue().getId())) {
                return false;
            }
        }
        return true;
    }
}
